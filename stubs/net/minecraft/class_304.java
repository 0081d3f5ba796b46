// Minecraft stand-in: KeyBinding, which keeps one binding a key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> field_1657 = new HashMap<>();
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();
    private class_3675.class_306 field_1655;
    private int field_1661;
    private boolean pressed;

    /**
     * The translation key is kept only as a map entry and the category is dropped, while
     * Minecraft's KeyBinding stores both on the binding.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        field_1655 = type.method_1447(code);
        field_1657.put(translationKey, this);
        field_1658.put(field_1655, this);
    }

    public static void onKeyPressed(class_3675.class_306 key) {
        class_304 binding = field_1658.get(key);
        if (binding != null) {
            ++binding.field_1661;
        }
    }

    public static void setKeyPressed(class_3675.class_306 key, boolean pressed) {
        class_304 binding = field_1658.get(key);
        if (binding != null) {
            binding.method_23481(pressed);
        }
    }

    public static void updateKeysByCode() {
        field_1658.clear();
        for (class_304 binding : field_1657.values()) {
            field_1658.put(binding.field_1655, binding);
        }
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (field_1661 == 0) {
            return false;
        }
        --field_1661;
        return true;
    }

    public void method_1422(class_3675.class_306 key) {
        field_1655 = key;
    }

    public String method_1428() {
        return field_1655.toString();
    }
}
