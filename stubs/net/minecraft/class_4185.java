// Minecraft stand-in: ButtonWidget, drawn by printing its label and colour.
package net.minecraft;

public class class_4185 {
    private class_2561 message;

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * Prints instead of drawing, ignoring matrices, mouse position and delta.
     */
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_5251 color = message.method_10866().method_10973();
        System.out.println("[" + message + "] " + (color == null ? "white" : color.method_27721()));
    }
}
