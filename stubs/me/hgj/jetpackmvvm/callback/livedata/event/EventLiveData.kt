// Stands in for JetpackMvvm's EventLiveData: an observer gets only the values set after it started observing.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0
    private val forever = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) = observeSince(fragment.viewLifecycleOwner, observer)

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) = observeSince(activity, observer)

    override fun observeForever(observer: Observer<in T>) {
        val start = version
        super.observeForever(Observer<T> { if (version > start) observer.onChanged(it) }.also { forever[observer] = it })
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = forever.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

    private fun observeSince(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        observe(owner) { if (version > start) observer.onChanged(it) }
    }
}
