package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ProvinceAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.views.CitiesListBinding
import listeners.ClickListener
import org.alnevia.enums.MethodClick
import org.alnevia.models.CitiesAndProvince

/**
 * The array and listener come in through the constructor, not arguments; a system-recreated sheet
 * comes back empty, with a listener that does nothing.
 */
class FrgCitiesAndProvince(private var array: Array<CitiesAndProvince> = arrayOf(), private val listener: ClickListener = ClickListener { _, _ -> }) : BottomSheetDialogFragment() {
    private lateinit var binding: CitiesListBinding
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = CitiesListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(manager)
        val adapter = ProvinceAdapter(array, object : ClickListener {
            // The adapter's own click type is ignored; the first two values are cast to Int and
            // String and sent on as onClick.
            override fun WhichClick(click: MethodClick, vararg objects: Any?) {
                // Forward the clicked item's values to the caller as a click
                listener.WhichClick(MethodClick.onClick, objects[0] as Int, objects[1] as String)
            }
        })
        binding.recyclerView.setAdapter(adapter)
    }
}
