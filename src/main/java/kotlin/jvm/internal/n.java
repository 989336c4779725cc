package kotlin.jvm.internal;

import Jni.StringBuilderUtil;

public abstract class n extends b implements kotlin.reflect.g {
    public final boolean a;

    public n() {
        this.a = false;
    }

    public kotlin.reflect.g b() {
        if (!this.a) {
            return (kotlin.reflect.g) super.getReflected();
        }
        throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
    }

    @Override // kotlin.jvm.internal.b
    public kotlin.reflect.b compute() {
        // A synthetic property never computes a reflected object and stands for itself.
        return this.a ? this : super.compute();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof n) {
            n other = (n) obj;
            // Equal when owner, name, signature and bound receiver all match. A plain reflected
            // property is compared against compute() instead.
            return getOwner().equals(other.getOwner()) && getName().equals(other.getName()) && getSignature().equals(other.getSignature()) && com.unity3d.services.ads.gmascar.bridges.b.b(getBoundReceiver(), other.getBoundReceiver());
        } else if (obj instanceof kotlin.reflect.g) {
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override // kotlin.jvm.internal.b
    public kotlin.reflect.b getReflected() {
        if (!this.a) {
            return (kotlin.reflect.g) super.getReflected();
        }
        throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
    }

    public int hashCode() {
        // Leaves out the bound receiver, so objects that are equal still hash alike.
        return getSignature().hashCode() + ((getName().hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    public String toString() {
        kotlin.reflect.b compute = compute();
        // Fallback text is used only when nothing was computed.
        if (compute != this) {
            return compute.toString();
        }
        StringBuilder builder = StringBuilderUtil.newBuilder("property ");
        builder.append(getName());
        builder.append(" (Kotlin reflection is not available)");
        return builder.toString();
    }

    public n(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // Bit 1 of flags goes to the superclass. Bit 2 marks a synthetic Java property, for which
        // b() and getReflected() throw.
        this.a = (flags & 2) == 2;
    }
}
