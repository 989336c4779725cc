/*
 * Stand-in for EpMedia's EpEditor (VideoHandle, not served). It does the edits with the ffmpeg
 * program that org.bytedeco:ffmpeg ships (its path in the system property epmedia.ffmpeg, else
 * "ffmpeg" on the PATH). Each call returns at once and works on its own thread: onProgress gets
 * 0..1 there, then exactly one of onSuccess or onFailure.
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Clips the video, runs its filters and burns in its pictures. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        if (video.clipDuration > 0) {
            args.addAll(Arrays.asList("-ss", String.valueOf(video.clipStart), "-t", String.valueOf(video.clipDuration)));
        }
        args.addAll(Arrays.asList("-i", video.path));
        StringBuilder graph = new StringBuilder("[0:v]null");
        for (String filter : video.filters) {
            graph.append(',').append(filter);
        }
        graph.append("[v0]");
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            args.addAll(Arrays.asList("-i", draw.picPath));
            graph.append(String.format(Locale.US, ";[%d:v]scale=%d:%d,format=rgba,rotate=%f*PI/180:c=none:ow=rotw(iw):oh=roth(ih)[p%d];[v%d][p%d]overlay=%d-(overlay_w-%d)/2:%d-(overlay_h-%d)/2[v%d]",
                    i + 1, Math.max(1, Math.round(draw.width)), Math.max(1, Math.round(draw.height)), draw.rotate, i,
                    i, i, draw.x, Math.round(draw.width), draw.y, Math.round(draw.height), i + 1));
        }
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v" + video.draws.size() + "]", "-map", "0:a?", output.outPath));
        run(args, video.path, listener);
    }

    /**
     * Mixes audioPath into the video's sound at the two volumes; a video without sound gets the
     * added track alone, cut to the video's length.
     */
    public static void music(String videoPath, String audioPath, String outPath, float videoVolume, float audioVolume, OnEditorListener listener) {
        new Thread(() -> {
            String graph = hasAudio(videoPath)
                    ? String.format(Locale.US, "[0:a]volume=%f[a0];[1:a]volume=%f[a1];[a0][a1]amix=inputs=2:duration=first[a]", videoVolume, audioVolume)
                    : String.format(Locale.US, "[1:a]volume=%f[a]", audioVolume);
            runNow(Arrays.asList("-i", videoPath, "-i", String.valueOf(audioPath), "-filter_complex", graph,
                    "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-shortest", outPath), videoPath, listener);
        }).start();
    }

    /** Fits the video inside a width x height picture of the colour ("#RRGGBB") around it. */
    public static void insertBgColor(String videoPath, int width, int height, String color, String outPath, OnEditorListener listener) {
        String filter = String.format(Locale.US, "scale=%d:%d:force_original_aspect_ratio=decrease,scale=trunc(iw/2)*2:trunc(ih/2)*2,pad=%d:%d:(ow-iw)/2:(oh-ih)/2:color=0x%s",
                width, height, width, height, color.replace("#", ""));
        run(Arrays.asList("-i", videoPath, "-vf", filter, "-c:a", "copy", outPath), videoPath, listener);
    }

    private static String ffmpeg() {
        return System.getProperty("epmedia.ffmpeg", "ffmpeg");
    }

    private static boolean hasAudio(String videoPath) {
        try {
            Process p = new ProcessBuilder(ffmpeg(), "-hide_banner", "-i", videoPath).redirectErrorStream(true).start();
            String info = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            return Pattern.compile("Stream #0:\\d+.*Audio:").matcher(info).find();
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    private static void run(List<String> args, String input, OnEditorListener listener) {
        new Thread(() -> runNow(args, input, listener)).start();
    }

    private static void runNow(List<String> args, String input, OnEditorListener listener) {
        File out = new File(args.get(args.size() - 1));
        boolean ok = false;
        if (new File(input).isFile()) {
            List<String> command = new ArrayList<>(Arrays.asList(ffmpeg(), "-y", "-hide_banner"));
            command.addAll(args);
            try {
                Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
                double total = 0;
                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    Matcher d = DURATION.matcher(line);
                    if (total == 0 && d.find()) {
                        total = seconds(d);
                    }
                    Matcher t = TIME.matcher(line);
                    if (total > 0 && t.find()) {
                        listener.onProgress((float) Math.min(1, seconds(t) / total));
                    }
                }
                ok = p.waitFor() == 0 && out.length() > 0;
            } catch (IOException | InterruptedException e) {
                ok = false;
            }
        }
        if (ok) {
            listener.onProgress(1);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
