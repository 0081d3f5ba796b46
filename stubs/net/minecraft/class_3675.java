// Minecraft stand-in: InputUtil, with its key types and keys.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    public enum class_307 {
        field_1668;

        private final Map<Integer, class_306> keys = new HashMap<>();

        public class_306 method_1447(int code) {
            return keys.computeIfAbsent(code, class_306::new);
        }
    }

    public static class class_306 {
        private final int code;

        class_306(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            // Minecraft's key prints its translation key; this stub prints the code.
            return "key " + code;
        }
    }
}
