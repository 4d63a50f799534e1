/*
 * Now playing. tick() asks the desktop music player once a second, on a background thread and one
 * question at a time, through `playerctl metadata --format ...` (the program from the system
 * property prisafen.player). On a new track it reads prisafen/lyrics/<artist> - <title>.lrc under
 * the working directory. A missing program, a non-zero exit or a bad answer: nothing plays.
 */
package dev.prisafen.client.media;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PrisafenMedia {
    /** One answer: the track, its position in ms, when it came, and the lyrics by time in ms. */
    public static final class Track {
        public String artist;
        public String title;
        public boolean playing;
        long position;
        long answered;
        TreeMap<Long, String> lyrics;
    }

    /** The last answer; null while nothing plays. */
    public static volatile Track track;
    static long asked;
    static volatile boolean asking;
    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)\\](.*)");

    public static void tick() {
        if (asking || System.currentTimeMillis() - asked < 1000) {
            return;
        }
        asked = System.currentTimeMillis();
        asking = true;
        Thread thread = new Thread(PrisafenMedia::ask, "Prisafen media");
        thread.setDaemon(true);
        thread.start();
    }

    private static void ask() {
        Track answer = null;
        try {
            Process process = new ProcessBuilder(System.getProperty("prisafen.player", "playerctl"), "metadata",
                    "--format", "{{status}}\t{{artist}}\t{{title}}\t{{position}}").start();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
            Track old = track;
            if (process.waitFor() == 0 && line != null) {
                String[] part = line.split("\t", -1);
                answer = new Track();
                answer.answered = System.currentTimeMillis();
                answer.artist = part[1];
                answer.title = part[2];
                answer.playing = "Playing".equals(part[0]);
                answer.position = Long.parseLong(part[3].trim()) / 1000; // microseconds
                answer.lyrics = old != null && old.artist.equals(part[1]) && old.title.equals(part[2]) ? old.lyrics
                        : read(new File("prisafen/lyrics/" + part[1] + " - " + part[2] + ".lrc"));
            }
        } catch (Exception error) {
            answer = null; // no player program, or an answer without four fields
        }
        track = answer;
        asking = false;
    }

    /** The `[mm:ss.xx] text` lines of a .lrc file by time; lines without a time are skipped. */
    static TreeMap<Long, String> read(File file) {
        TreeMap<Long, String> lyrics = new TreeMap<>();
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Matcher time = LINE.matcher(line.trim());
                if (time.matches()) {
                    lyrics.put(Math.round((Long.parseLong(time.group(1)) * 60 + Double.parseDouble(time.group(2))) * 1000),
                            time.group(3).trim());
                }
            }
        } catch (Exception missing) {
            return lyrics; // no lyrics for this track
        }
        return lyrics;
    }

    /** The line at the position, moved on by the time since the answer while playing; null when none. */
    public static String line() {
        Track now = track;
        Map.Entry<Long, String> entry = now == null ? null
                : now.lyrics.floorEntry(now.position + (now.playing ? System.currentTimeMillis() - now.answered : 0));
        return entry == null ? null : entry.getValue();
    }

    private PrisafenMedia() {
    }
}
