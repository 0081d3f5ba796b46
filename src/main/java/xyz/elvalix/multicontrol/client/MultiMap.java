/*
 * Maps each key to a set of values so one key can hold several values, and put merges new values
 * into the key's set instead of replacing it. get never returns null; a missing key gives a fresh
 * empty set that is not stored. size counts values across all sets, isEmpty and keySet look at
 * keys only, and values flattens every set into one list.
 */
package xyz.elvalix.multicontrol.client;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class MultiMap<K, V> {
    private final Map<K, Set<V>> map = new HashMap<>();

    public int size() {
        AtomicInteger atomic = new AtomicInteger();
        // Sums the set sizes, so keys holding {a, b} and {c} give 3.
        map.forEach((key, value) -> atomic.addAndGet(value.size()));
        return atomic.get();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public boolean containsValue(V value) {
        return map.entrySet().stream()
                .anyMatch((entry) -> entry.getValue().contains(value));
    }

    public Set<V> get(K key) {
        return Optional.ofNullable(map.get(key)).orElse(new HashSet<>());
    }

    public Set<V> put(K key, Set<V> value) {
        Set<V> set = get(key);
        set.addAll(value);
        // When the key already existed, the stored set is the one just filled, so the returned set
        // is the merged one; a new key returns null.
        return map.put(key, set);
    }

    public Set<V> put(K key, V value) {
        return put(key, new HashSet<V>() {
            {
                this.add(value);
            }
        });
    }

    public Set<V> remove(K key) {
        return map.remove(key);
    }

    public void putAll(@NotNull Map<K, Set<V>> other) {
        // Sets from other replace whole entries and are not merged.
        map.putAll(other);
    }

    public void clear() {
        map.clear();
    }

    @NotNull
    public Set<K> keySet() {
        return map.keySet();
    }

    @NotNull
    public Collection<V> values() {
        return map.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
    }

    @NotNull
    public Set<Map.Entry<K, Set<V>>> entrySet() {
        return map.entrySet();
    }
}
