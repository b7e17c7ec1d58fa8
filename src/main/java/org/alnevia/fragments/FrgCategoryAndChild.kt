/*
 * Bottom sheet that lists the given categories with ProductCategoryAdapter and reports the tapped
 * one to the listener passed in. Each adapter click, whatever its type, is forwarded as
 * MethodClick.onClick with the category from objects[0] as the only argument.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.adapters.ProductCategoryAdapter

import java.util.ArrayList

import app.views.CitiesListBinding
import listeners.ClickListener
import org.alnevia.enums.MethodClick
import org.alnevia.models.ProductCategory

/**
 * A system-recreated sheet comes back empty, with a listener that does nothing.
 */
class FrgCategoryAndChild(
    private var array: ArrayList<ProductCategory> = ArrayList(),
    private val listener : ClickListener = ClickListener { _, _ -> }): BottomSheetDialogFragment() {

    // Set in onCreateView before onViewCreated reads it.
    private lateinit var binding: CitiesListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CitiesListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list passed in goes to the adapter itself, not a copy made here. objects[0] must be
        // a ProductCategory, or the cast throws.
        binding.recyclerView.adapter = ProductCategoryAdapter(
            array,
            object : ClickListener{
                override fun WhichClick(click: MethodClick, vararg objects: Any?) {
                    listener.WhichClick(MethodClick.onClick, objects[0] as ProductCategory)
                }
            }
        )
    }
}
