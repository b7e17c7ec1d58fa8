package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TextItemBinding;
import interfaces.ClickListener;
import listeners.ItemClickListener;
import org.alnevia.models.CitiesAndProvince;

/**
 * Same text row as ProductCategoryAdapter, but backed by a fixed array of provinces and reporting
 * clicks with type 3.
 */
public final class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceHolder> {
    public final CitiesAndProvince[] provinces;
    public final ClickListener listener;

    public ProvinceAdapter(CitiesAndProvince[] provinces, ClickListener listener) {
        this.provinces = provinces;
        this.listener = listener;
    }

    public static final class ProvinceHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TextItemBinding binding;

        public ProvinceHolder(TextItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextItemBinding binding = TextItemBinding.inflate(inflater, parent);
        return new ProvinceHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ProvinceHolder holder, int position) {
        // A position outside the array throws; the count always equals provinces.length, so
        // RecyclerView stays in range unless the array is replaced.
        CitiesAndProvince item = provinces[position];
        TextItemBinding binding = holder.binding;
        binding.text.setText(item.getName());
        // The whole CitiesAndProvince object is handed to the listener, not just its name.
        binding.text.setOnClickListener(new ItemClickListener(listener, 3, item));
    }

    @Override
    public final int getItemCount() {
        return provinces.length;
    }
}
