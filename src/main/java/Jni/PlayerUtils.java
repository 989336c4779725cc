package Jni;

import com.danikula.videocache.o;
import com.google.android.exoplayer2.util.a0;

import kotlin.n;

import kotlinx.coroutines.r;
import kotlinx.coroutines.s;

public class PlayerUtils {
   public static Class<? extends com.shuyu.gsyvideoplayer.player.c> playerClass;

    public static void reportWebPlayerError(String viewId, String placementId, String error) {
        com.unity3d.services.core.webview.a adUnit = com.unity3d.services.core.webview.a.e;
        if (adUnit != null) {
            adUnit.c(com.unity3d.services.core.webview.c.WEBPLAYER, com.unity3d.services.ads.webplayer.c.ERROR, placementId, error, viewId);
        }
    }

    public static final void addSuppressedSafely(Throwable $this$addSuppressed, Throwable exception) {
        com.unity3d.services.ads.gmascar.bridges.b.g($this$addSuppressed, "<this>");
        com.unity3d.services.ads.gmascar.bridges.b.g(exception, "exception");
        if ($this$addSuppressed != exception) {
            kotlin.internal.b.a.a($this$addSuppressed, exception);
        }
    }

    public static final int checkRadix(int radix) {
        kotlin.ranges.b range = new kotlin.ranges.d(2, 36);
        if (2 <= radix && radix <= range.b) {
            return radix;
        }
        throw new IllegalArgumentException(ConcatIntBuilder.concat("radix ", radix, " was not in valid range ").append(new kotlin.ranges.d(2, 36)).toString());
    }

    public static final boolean charsEqual(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char it = Character.toUpperCase(c1);
        char upperChar = Character.toUpperCase(c2);
        char charAt = Character.toLowerCase(it);
        char lowerChar = Character.toLowerCase(upperChar);
        if (it != upperChar && charAt != lowerChar) {
            return false;
        }
        return true;
    }

    public static final boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static String formatDuration(long durationMs) {
        if (durationMs <= 0) return "00:00";
        long totalSeconds = durationMs / 1000;
        long minutes = totalSeconds / 60;
        long milliseconds = durationMs % 1000;

        if (totalSeconds < 60) {
            return ConcatBuilder.start("00:").append(formatTimeUnit(totalSeconds)).toString();
        } else if (minutes < 60) {
            long seconds = totalSeconds % 60;
            return formatTimeUnit(minutes) + ":" + formatTimeUnit(seconds);
        } else {
            long hours = minutes / 60;
            long remainingMinutes = minutes % 60;
            long remainingSeconds = totalSeconds - (hours * 3600) - (remainingMinutes * 60);
            return formatTimeUnit(hours) + ":" +
                    formatTimeUnit(remainingMinutes) + ":" +
                    formatTimeUnit(remainingSeconds);
        }
    }

    public static String formatTimeUnit(long value) {
        return value >= 0 && value < 10 ? ConcatLong.concat("0", value) : ConcatLong.concat("", value);
    }

    // Reads the PES timestamp at the given offset if the packet belongs to the given pid
    public static long parseTimestamp(a0 pesBuffer, int pesHeaderOffset, int pid) {
        pesBuffer.F(pesHeaderOffset);
        if (pesBuffer.a() < 5) {
            return -9223372036854775807L;
        }
        int pesHeaderData = pesBuffer.f();
        if ((pesHeaderData & 0x800000) != 0) {
            return -9223372036854775807L;
        }
        int packetPid = (pesHeaderData & 0x1fff00) >> 8;
        if (packetPid != pid) {
            return -9223372036854775807L;
        }

        boolean ptsFlag = (pesHeaderData & 0x20) != 0;
        if (!ptsFlag) {
            return -9223372036854775807L;
        }

        if (pesBuffer.u() < 7 || pesBuffer.a() < 7) {
            return -9223372036854775807L;
        }

        int flags = pesBuffer.u();
        if ((flags & 0x10) != 0x10) {
            return -9223372036854775807L;
        }

        // Extract 33-bit PTS
        byte[] data = new byte[6];
        System.arraycopy(pesBuffer.a_4, pesBuffer.b, data, 0, 6);
        pesBuffer.b += 6;

        return ((long) (data[0] & 0xFF) << 25) |
                ((long) (data[1] & 0xFF) << 17) |
                ((long) (data[2] & 0xFF) << 9) |
                ((long) (data[3] & 0xFF) << 1) |
                ((long) (data[4] & 0xFF) >> 7);
    }

    public static final <T> Object unwrapResult(Object $this$unwrapResult, kotlin.coroutines.d<? super T> continuation) {
        return $this$unwrapResult instanceof r ? o.e(((r) $this$unwrapResult).a) : $this$unwrapResult;
    }

    public static final <T> Object wrapResult(Object value, kotlin.jvm.functions.l<? super Throwable, n> onCancellation) {
        Throwable error = kotlin.h.a(value);
        if (!(error == null)) {
            return new r(error, false, 2);
        }
        return onCancellation == null ? value : new s(value, onCancellation);
    }
}
