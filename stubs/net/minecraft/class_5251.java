// Minecraft stand-in: TextColor, known by its name.
package net.minecraft;

public class class_5251 {
    private final String name;

    class_5251(String name) {
        this.name = name;
    }

    public static class_5251 method_27717(int rgb) {
        return new class_5251(String.format("#%06X", rgb));
    }

    public String method_27721() {
        return name;
    }
}
