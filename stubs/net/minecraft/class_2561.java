// Minecraft stand-in: Text, a string with a style.
package net.minecraft;

public class class_2561 {
    private final String text;
    private class_2583 style;

    public class_2561(String text, class_2583 style) {
        this.text = text;
        this.style = style;
    }

    public class_2583 method_10866() {
        return style;
    }

    public class_2561 method_27661() {
        return new class_2561(text, style);
    }

    public class_2561 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public String toString() {
        // Only the text, while Minecraft's Text also prints its style.
        return text;
    }
}
