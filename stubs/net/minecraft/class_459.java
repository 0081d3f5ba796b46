// Minecraft stand-in: the controls list, with an entry a binding.
package net.minecraft;

import java.util.Collection;

public class class_459 {
    public static class class_462 {
        private final class_304 binding;
        private final Collection<class_304> bindings;
        private final class_4185 field_2739 = new class_4185();

        /**
         * Takes the bindings to compare against as an argument, where Minecraft's entry reads them
         * from the game options.
         */
        public class_462(class_304 binding, Collection<class_304> bindings) {
            this.binding = binding;
            this.bindings = bindings;
        }

        public void render(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight,
                           int mouseX, int mouseY, boolean hovered, float tickDelta) {
            String key = binding.method_1428();
            class_2583 style = class_2583.field_24360;
            for (class_304 other : bindings) {
                if (other != binding && other.method_1428().equals(key)) {
                    style = style.method_27703(new class_5251("red"));
                }
            }
            field_2739.method_25355(new class_2561(key, style));
            field_2739.method_25394(matrices, mouseX, mouseY, tickDelta);
        }
    }
}
