// Minecraft stand-in: the game's main, played from standard input.
package net.minecraft.client.main;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_4587;
import net.minecraft.class_459;

public class Main {
    /**
     * Ignores args and opens no game window: it reads commands until standard input ends, where
     * Minecraft's main parses options and starts the client.
     */
    public static void main(String[] args) {
        Map<String, class_304> bindings = new LinkedHashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            switch (in.next()) {
                case "bind":
                    String name = in.next();
                    bindings.put(name, new class_304(name, class_3675.class_307.field_1668, in.nextInt(), "controls"));
                    break;
                case "rebind":
                    bindings.get(in.next()).method_1422(key(in));
                    class_304.updateKeysByCode();
                    break;
                case "press":
                    class_3675.class_306 key = key(in);
                    class_304.setKeyPressed(key, true);
                    class_304.onKeyPressed(key);
                    break;
                case "release":
                    class_304.setKeyPressed(key(in), false);
                    break;
                case "tick":
                    bindings.forEach((n, binding) -> System.out.println(n + (binding.method_1434() ? " down" : " up")
                            + (binding.method_1436() ? ", pressed" : "")));
                    break;
                case "controls":
                    bindings.forEach((n, binding) -> {
                        System.out.print(n + " ");
                        new class_459.class_462(binding, bindings.values()).render(new class_4587(), 0, 0, 0, 0, 0, 0, 0, false, 0);
                    });
                    break;
            }
        }
    }

    private static class_3675.class_306 key(Scanner in) {
        return class_3675.class_307.field_1668.method_1447(in.nextInt());
    }
}
