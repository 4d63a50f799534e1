/* Asks the tags server (property prisafen.tags) which players use Prisafen; finds chat senders. */
package dev.prisafen.client.mods;

import java.net.URL;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;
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
    /** Each known user's answer line "<uuid> <plus 0|1> <years> <tag or ->", split. */
    private static final Map<UUID, String[]> USERS = new ConcurrentHashMap<>();
    private static final String[] UNKNOWN = {"", "0", "0", "-"};
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "prisafen-tags");
        thread.setDaemon(true);
        return thread;
    });

    public static void seen(UUID id) {
        String url = System.getProperty("prisafen.tags");
        if (url != null && ASKED.add(id)) {
            QUEUE.add(id);
            // Each task sends all ids queued by then, so a later task may find nothing to send.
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
        try (Scanner in = new Scanner(new URL(url + "?ids=" + ids).openStream(), "UTF-8")) {
            while (in.hasNextLine()) {
                String[] parts = in.nextLine().split(" ", 4);
                USERS.put(UUID.fromString(parts[0]), parts);
            }
        } catch (Exception error) {
            // Unanswered ids are not asked again: their players show no tag.
        }
    }

    public static boolean prisafen(UUID id) {
        return USERS.containsKey(id);
    }

    public static boolean plus(UUID id) {
        return USERS.getOrDefault(id, UNKNOWN)[1].equals("1");
    }

    public static int years(UUID id) {
        return Integer.parseInt(USERS.getOrDefault(id, UNKNOWN)[2]);
    }

    /** The tag, or null for none ("-") and for unknown players. */
    public static String of(UUID id) {
        String tag = USERS.getOrDefault(id, UNKNOWN)[3];
        return tag.equals("-") ? null : tag;
    }

    /** The writer's id by name: "<Name> text", else the last word before the first ":" minus [ranks]. */
    public static UUID sender(String text, Function<String, UUID> lookup) {
        String plain = text.replaceAll("§.", "");
        int end = plain.startsWith("<") ? plain.indexOf('>') : plain.indexOf(':');
        if (end < 0) {
            return null;
        }
        String[] words = plain.substring(0, end).replaceAll("\\[[^]]*]", "").trim().split("[ <]+");
        return lookup.apply(words[words.length - 1]);
    }

    private PrisafenTags() {
    }
}
