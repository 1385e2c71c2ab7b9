// Stand-in for androidx.databinding's Observable, which the registry doesn't serve: only what the app calls.
package androidx.databinding

interface Observable {
    abstract class OnPropertyChangedCallback {
        abstract fun onPropertyChanged(sender: Observable?, propertyId: Int)
    }

    fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback)
}
