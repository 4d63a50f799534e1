/*
 * Asks the Prisafen tags service which players are Prisafen users. seen queues ids not asked about
 * yet; one background thread sends them, one request at a time, as GET <url>?ids=<uuid>,<uuid> to
 * the server named by the system property prisafen.tags (none: no requests, only the own badge
 * shows). Each answer line, "<uuid> <plus 0|1> <years> <tag or ->", is kept for prisafen, plus,
 * years and of. sender finds who wrote a chat line.
 */
package dev.prisafen.client.mods;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class PrisafenTags {
    private static final Set<UUID> ASKED = ConcurrentHashMap.newKeySet();
    private static final Queue<UUID> QUEUE = new ConcurrentLinkedQueue<>();
    /** Each known user's answer line, split in its four parts. */
    private static final Map<UUID, String[]> USERS = new ConcurrentHashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "prisafen-tags");
        thread.setDaemon(true);
        return thread;
    });

    public static void seen(UUID id) {
        String url = System.getProperty("prisafen.tags");
        if (url != null && ASKED.add(id)) {
            QUEUE.add(id);
            // A task sends all that is queued when it runs (ids seen meanwhile go together);
            // one that finds the queue empty does nothing.
            WORKER.execute(() -> ask(url));
        }
    }

    private static void ask(String url) {
        StringBuilder ids = new StringBuilder();
        for (UUID id; (id = QUEUE.poll()) != null;) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        if (ids.length() == 0) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                new URL(url + "?ids=" + ids).openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null;) {
                String[] parts = line.trim().split(" ", 4);
                if (parts.length == 4) {
                    USERS.put(UUID.fromString(parts[0]), parts);
                }
            }
        } catch (Exception error) {
            // Unanswered ids are not asked again: their players show no tag.
        }
    }

    public static boolean prisafen(UUID id) {
        return USERS.containsKey(id);
    }

    public static boolean plus(UUID id) {
        return prisafen(id) && USERS.get(id)[1].equals("1");
    }

    public static int years(UUID id) {
        return prisafen(id) ? Integer.parseInt(USERS.get(id)[2]) : 0;
    }

    /** The player's tag, or null for none ("-" in the answer) and for unknown players. */
    public static String of(UUID id) {
        String tag = prisafen(id) ? USERS.get(id)[3] : "-";
        return tag.equals("-") ? null : tag;
    }

    /**
     * The id of the player who wrote the line: the name of "<Name> text", else the last word before
     * the first ":" once ranks in brackets are dropped ("[Rank] Name: text"); null without either.
     */
    public static UUID sender(String text, Function<String, UUID> lookup) {
        String plain = text.replaceAll("§.", "").trim();
        boolean angled = plain.startsWith("<");
        int end = plain.indexOf(angled ? '>' : ':');
        if (end < 0) {
            return null;
        }
        String[] words = plain.substring(angled ? 1 : 0, end).replaceAll("\\[[^\\]]*\\]", " ").trim().split("\\s+");
        return lookup.apply(words[words.length - 1]);
    }

    private PrisafenTags() {
    }
}
