package kotlin.jvm.internal;

public class m extends l {
    public m(kotlin.reflect.d owner, String name, String signature) {
        // Flags 0 means not receiver-bound and not a synthetic Java property.
        super(b.NO_RECEIVER, ((c) owner).b(), name, signature, 0);
    }
}
