package kotlin.jvm.internal;

import java.util.Objects;

/**
 * A property reference that is also a kotlin.reflect.f. Getter access and invoke go through the
 * reflected object.
 */
public abstract class l extends n implements kotlin.reflect.f {
    public l(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override // kotlin.reflect.f
    public kotlin.reflect.f.a a() {
        return ((kotlin.reflect.f) b()).a();
    }

    @Override // kotlin.jvm.internal.b
    public kotlin.reflect.b computeReflected() {
        Objects.requireNonNull(o.a);
        return this;
    }

    @Override
    public Object invoke(Object obj) {
        // Calls the getter with obj as its only argument.
        return ((kotlin.reflect.f) ((m) this).b()).a().call(obj);
    }
}
