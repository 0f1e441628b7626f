/*
 * Passes progress messages from a running task to a polling page, keyed by session id. addInfo
 * appends to that session's queue and getInfo drains it into one text. Both are static
 * synchronized, so they share one lock with the shared map.
 */
package cn.syvatec.buildland.web.util;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.lang.StringUtils;

/**
 * 后台处理向页面报告进度：处理中按会话 id 记下消息，页面轮询时取走。
 * Adding and taking are synchronized, so a message never lands in a queue that is being removed.
 */
public class WebPushInfo {

    private static final Map<String, Queue<String>> INFO = new ConcurrentHashMap<String, Queue<String>>();

    public static synchronized void addInfo(String sessionid, String info) {
        Queue<String> queue = INFO.get(sessionid);
        if (queue == null) {
            // putIfAbsent and then a second get mean the queue used is always the one stored in
            // the map.
            INFO.putIfAbsent(sessionid, new ConcurrentLinkedQueue<String>());
            queue = INFO.get(sessionid);
        }
        queue.add(info);
    }

    /**
     * 取走会话 id 下尚未取走的消息，每条一行；没有时为空串
     */
    public static synchronized String getInfo(String sessionid) {
        Queue<String> queue = INFO.get(sessionid);
        StringBuilder sb = new StringBuilder();
        String info;
        while (queue != null && (info = queue.poll()) != null) {
            sb.append(info).append("\n");
        }
        if (queue != null && queue.isEmpty()) {
            // The emptied queue is dropped only if it is still the mapped one, so idle sessions
            // leave no entry behind.
            INFO.remove(sessionid, queue);
        }
        // Only the last newline is cut, so three messages read "a\nb\nc".
        return StringUtils.removeEnd(sb.toString(), "\n");
    }
}
