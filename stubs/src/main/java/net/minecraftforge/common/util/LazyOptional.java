// Stand-in of Forge: a capability's value, or none.
package net.minecraftforge.common.util;

public final class LazyOptional<T> {
    private final T value;

    private LazyOptional(T value) { this.value = value; }

    /**
     * Takes a value, not a supplier; null means empty.
     */
    public static <T> LazyOptional<T> of(T value) { return new LazyOptional<>(value); }

    public T orElse(T other) { return value != null ? value : other; }

    public <X extends Throwable> T orElseThrow(NonNullSupplier<? extends X> exception) throws X {
        if (value == null) throw exception.get();
        return value;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }
}
