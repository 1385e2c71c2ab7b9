// Stand-in for androidx.databinding's ObservableBoolean, which the registry doesn't serve: its callbacks run when the value changes.
package androidx.databinding

class ObservableBoolean(private var value: Boolean = false) : Observable {
    private val callbacks = ArrayList<Observable.OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    fun get() = value

    fun set(value: Boolean) {
        if (value == this.value) return
        this.value = value
        callbacks.forEach { it.onPropertyChanged(this, 0) }
    }
}
