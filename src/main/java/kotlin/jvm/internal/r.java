package kotlin.jvm.internal;

import VideoHandle.StringUtil;

import kotlin.jvm.functions.s;
import kotlin.jvm.functions.t;
import kotlin.jvm.functions.u;
import kotlin.jvm.functions.v;
import kotlin.jvm.functions.w;

public class r {
    public static Object a(Object obj, int arity) {
        boolean matches;
        if (obj != null && (!(obj instanceof kotlin.a) || (!(obj instanceof g) ? !(obj instanceof kotlin.jvm.functions.a) ? !(obj instanceof kotlin.jvm.functions.l) ? !(obj instanceof kotlin.jvm.functions.p) ? !(obj instanceof kotlin.jvm.functions.q) ? !(obj instanceof kotlin.jvm.functions.r) ? !(obj instanceof s) ? !(obj instanceof t) ? !(obj instanceof u) ? !(obj instanceof v) ? !(obj instanceof w) ? !(obj instanceof kotlin.jvm.functions.b) ? !(obj instanceof kotlin.jvm.functions.c) ? !(obj instanceof kotlin.jvm.functions.d) ? !(obj instanceof kotlin.jvm.functions.e) ? !(obj instanceof kotlin.jvm.functions.f) ? !(obj instanceof kotlin.jvm.functions.g) ? !(obj instanceof kotlin.jvm.functions.h) ? !(obj instanceof kotlin.jvm.functions.i) ? !(obj instanceof kotlin.jvm.functions.j) ? !(obj instanceof kotlin.jvm.functions.k) ? !(obj instanceof kotlin.jvm.functions.m) ? !(obj instanceof kotlin.jvm.functions.n) ? !(obj instanceof kotlin.jvm.functions.o) ? -1 : 22 : 21 : 20 : 19 : 18 : 17 : 16 : 15 : 14 : 13 : 12 : 11 : 10 : 9 : 8 : 7 : 6 : 5 : 4 : 3 : 2 : 1 : 0 : ((g) obj).getArity() ) != arity)) {
            matches = false;
        } else {
            matches = true;
        }
        if (!matches) {
            b(obj, "kotlin.jvm.functions.Function" + arity);
        }
        return obj;
    }

    public static void b(Object obj, String targetType) {
        String className;
        if (obj == null) {
            className = "null";
        } else {
            className = obj.getClass().getName();
        }
        ClassCastException classCastException = new ClassCastException(StringUtil.concat(className, " cannot be cast to ", targetType));
        com.unity3d.services.ads.gmascar.bridges.b.k(classCastException, r.class.getName());
        throw classCastException;
    }
}
