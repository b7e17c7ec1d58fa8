/*
 * Lists provinces from a fixed array as text rows built by CitiesItemBinding.inflate. Binding
 * reads the entry at the position, shows its name and sets a click handler that reports that
 * province.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.views.CitiesItemBinding;
import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import org.alnevia.models.CitiesAndProvince;

public final class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceHolder> {
    /**
     * Because this is an array, its length is fixed once passed in. getItemCount returns that
     * length, and a position past the end would throw ArrayIndexOutOfBoundsException.
     */
    public final CitiesAndProvince[] provinces;
    public final ClickListener listener;

    public ProvinceAdapter(CitiesAndProvince[] provinces, ClickListener listener) {
        this.provinces = provinces;
        this.listener = listener;
    }

    public static final class ProvinceHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final CitiesItemBinding binding;

        public ProvinceHolder(CitiesItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public final ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Row creation has no view lookups here, so no missing-ID check is made.
        CitiesItemBinding binding = CitiesItemBinding.inflate(inflater, parent);
        return new ProvinceHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ProvinceHolder holder, int position) {
        CitiesAndProvince item = provinces[position];
        CitiesItemBinding binding = holder.binding;
        // The click listener is set again on every bind so a recycled row never reports the
        // previous province.
        binding.titleText.setText(item.getName());
        // The item's id and name are handed to the listener as two values.
        binding.titleText.setOnClickListener(view -> listener.WhichClick(MethodClick.onClick, item.getId(), item.getName()));
    }

    @Override
    public final int getItemCount() {
        return provinces.length;
    }
}
