/* Now playing, asked of playerctl once a second on a background thread, with the track's lyrics. */
package dev.prisafen.client.media;

import java.nio.file.*;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PrisafenMedia {
    /** A playing track: "artist - title", the time its position was 0, its lyrics by ms. */
    public static final class Track {
        public String name;
        long start;
        TreeMap<Long, String> lyrics;

        public String line() {
            Long time = lyrics.floorKey(System.currentTimeMillis() - start);
            return time == null ? "" : lyrics.get(time);
        }
    }

    /** Null while nothing plays (no answer, or not playing). */
    public static volatile Track track;
    static long asked;
    static volatile boolean asking;
    private static final Pattern LINE = Pattern.compile("\\[(\\d+):([\\d.]+)\\]\\s*(.*)");

    public static void tick() {
        if (asking || System.currentTimeMillis() - asked < 1000) {
            return;
        }
        asked = System.currentTimeMillis();
        asking = true;
        Thread thread = new Thread(PrisafenMedia::ask);
        thread.setDaemon(true);
        thread.start();
    }

    private static void ask() {
        Track answer = null;
        try {
            Process process = new ProcessBuilder(System.getProperty("prisafen.player", "playerctl"), "metadata",
                    "--format", "{{status}}\t{{artist}}\t{{title}}\t{{position}}").start();
            String[] part = new Scanner(process.getInputStream(), "UTF-8").nextLine().split("\t");
            if (part[0].equals("Playing")) {
                Track old = track;
                answer = new Track();
                answer.name = part[1] + " - " + part[2];
                answer.start = System.currentTimeMillis() - Long.parseLong(part[3]) / 1000; // from microseconds
                answer.lyrics = old != null && old.name.equals(answer.name) ? old.lyrics
                        : read(Paths.get("prisafen/lyrics/" + answer.name + ".lrc"));
            }
        } catch (Exception error) {
            // no player program or no answer
        }
        track = answer;
        asking = false;
    }

    /** The `[mm:ss.xx] text` lines of a .lrc file by time in ms. */
    static TreeMap<Long, String> read(Path file) {
        TreeMap<Long, String> lyrics = new TreeMap<>();
        try {
            for (String line : Files.readAllLines(file)) {
                Matcher time = LINE.matcher(line);
                if (time.matches()) {
                    lyrics.put(Math.round((Long.parseLong(time.group(1)) * 60 + Double.parseDouble(time.group(2))) * 1000),
                            time.group(3));
                }
            }
        } catch (Exception missing) {
            // no lyrics for this track
        }
        return lyrics;
    }

    private PrisafenMedia() {
    }
}
