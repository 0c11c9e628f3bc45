/*
 * Holds a value that follows another ObservableValue. bindTo drops the listener on any earlier
 * source, copies the new source's current snapshot, and then subscribes so later source changes
 * reach the parent setter through setValueInternal. The public setValue does nothing.
 */
package com.zalnenor.android.min;

public class BindableValue<T> extends ObservableValue<T> {
    public ValueSource<T> source;
    public ValueListener<T> listener;

    public BindableValue(T initialValue) {
        super(initialValue);
    }

    public final void bindTo(ObservableValue<T> source) {
        if (this.source != null)
            this.source.removeListener(this.listener);

        // A null source only detaches the old listener; the source and listener fields keep their
        // previous references.
        if (source != null) {
            this.source = source;
            super.setValue(source.getValueSnapshot());

            this.listener = this::setValueInternal;
            source.addListener(this.listener);
        }
    }

    // Values only change through the bound source.
    @Override
    public final void setValue(T value) { }

    private void setValueInternal(T value) {
        super.setValue(value);
    }
}
