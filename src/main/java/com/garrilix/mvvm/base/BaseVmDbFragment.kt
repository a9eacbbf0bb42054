/*
 * Wires a Fragment to a ViewModel and a ViewDataBinding chosen by reflection from the concrete
 * subclass's type arguments. onCreateView creates mDatabind. onViewCreated then creates mViewModel
 * and sets the binding's lifecycle owner before any hook runs, so every hook can use both.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * The view model comes from the first type argument, the binding from layoutId() or, when that is
 * 0, from the second type argument's static inflate. Once the view exists: initView, createObserver,
 * initData; lazyLoadData on the first resume.
 */
abstract class BaseVmDbFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not an AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity

    private var firstResume = true

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    open fun lazyLoadData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            // Example: for a subclass of BaseVmDbFragment<ToolSettingViewModel,
            // ToolFragmentSettingBinding>, index 1 yields ToolFragmentSettingBinding, whose static
            // inflate(LayoutInflater, ViewGroup, boolean) is invoked with a null receiver. A
            // binding class without that signature throws NoSuchMethodException.
            typeArgument(1).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as DB
        }
        return mDatabind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so the first resume after the view is recreated, such as on a
        // return from the back stack, calls lazyLoadData again.
        firstResume = true
        mViewModel = ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
        // Lets LiveData used in layout expressions update the views, and stops that once the
        // view's lifecycle ends.
        mDatabind.setLifecycleOwner(viewLifecycleOwner)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            lazyLoadData()
        }
    }

    /** True once the fragment is detached, its activity is finishing or its view is gone. */
    fun isPageInvalid(): Boolean = !isAdded || activity?.isFinishing != false || view == null

    private fun typeArgument(index: Int): Class<*> {
        var cls: Class<*> = javaClass
        // Walks up until the direct parent is one of the two base classes, whose generic
        // superclass holds the type arguments. A raw parent, or a type variable as an argument,
        // fails the casts below.
        while (cls.superclass != BaseVmDbFragment::class.java && cls.superclass != BaseDbFragment::class.java) {
            cls = cls.superclass
        }
        return (cls.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
    }
}
