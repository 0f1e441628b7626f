// Stand-in for the host platform's id generator: random UUIDs as 32 hex characters, or the first
// 18 of them where an 18-character id is asked for.
package com.gtis.common.util;

import java.util.UUID;

public final class UUIDGenerator {

    private UUIDGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    public static String generate18() {
        return generate().substring(0, 18);
    }
}
