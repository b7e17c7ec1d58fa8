/*
 * Binds a list of Rabin items to RecyclerView rows, each showing a title, the author's name and
 * avatar, an HTML body, a creation date and a media cover. onCreateViewHolder inflates adp_rabin,
 * and RabinViewHolder looks up its child views once. onBindViewHolder then refills every one of
 * those views for the item at the given position, so a recycled row keeps nothing from its last
 * item. The cover is either a still image, with the container sized to the image's own height, or
 * a frame from the video, with the container set to the fixed videoHeight.
 */
package org.alnevia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.alnevia.R;
import org.alnevia.models.response.Rabin;

import calendar.DateInfo;

import listeners.ClickListener;

import app.adapters.HtmlCompat;

public final class RabinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied, so getItemCount and binding always see the caller's
     * current list, and changes to it need the usual notify calls.
     */
    public final ArrayList<Rabin> rabins;
    public final RequestManager requestManager;
    public final Context context;
    /**
     * Used directly as LayoutParams.height for video items, so it is a pixel height.
     */
    public final int videoHeight;

    public final ClickListener listener;


    public RabinAdapter(Context context, ArrayList<Rabin> rabins, RequestManager requestManager, int videoHeight, ClickListener listener){
        this.rabins = rabins;
        this.requestManager = requestManager;
        this.context = context;
        this.videoHeight = videoHeight;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would
        // give the view a parent twice.
        return new RabinViewHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.adp_rabin, parent, false));
    }

    @Override
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Only one kind of holder is ever created, so this cast holds for every position.
        RabinViewHolder viewHolder = ((RabinViewHolder) holder);
        Rabin rabin = rabins.get(position);
        // The holder's requestManager is reassigned on each bind and then loads still-image
        // covers.
        viewHolder.requestManager = requestManager;

        // The tag lets code that holds only the row view get back its holder.
        viewHolder.root.setTag(viewHolder);

        String title = rabin.getTitle();
        viewHolder.titleText.setText(title);

        // getAuthor() must not be null here or in the avatar lookup below, or the bind throws.
        String fullName = rabin.getAuthor().getFull_name();
        viewHolder.nameText.setText(fullName);

        // Reset on every bind so a recycled row never keeps a time set for another item.
        viewHolder.videoTimeText.setText("00:00");

        // On API 24 (N) and above the body goes through HtmlCompat.fromHtml, and below that
        // through the framework's Html.fromHtml(String).
        Spanned body = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? HtmlCompat.fromHtml(rabin.getBody())
                : Html.fromHtml(rabin.getBody());

        viewHolder.bodyText.setText(body);
        // Without LinkMovementMethod, links in the Spanned body would show but would not respond
        // to taps.
        viewHolder.bodyText.setMovementMethod(LinkMovementMethod.getInstance());


        // The date stays empty when created is null or when parsing throws, so the row then shows
        // a blank date. Otherwise the created instant is formatted as text, read back to millis
        // and passed to DateInfo, whose year, month and day fields are joined with '/'.
        String date = "";
        Date created = rabin.getCreated();
        if (created != null) {
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa", locale);
            String format = sdf.format(created);
            SimpleDateFormat parser = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa");
            try {
                Long millis = parser.parse(format).getTime();
                DateInfo dateInfo = new DateInfo(millis);
                date = dateInfo.year + "/" + dateInfo.month + "/" + dateInfo.day;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        viewHolder.dateText.setText(date);

        // The avatar is either a URL or the name of a drawable resource
        String url = rabin.getAuthor().getAvatar();
        // The recycled row drops the previous author's avatar, so a null or empty one shows none.
        // getIdentifier returns 0 for an unknown drawable name.
        Glide.with(context).clear(viewHolder.avatarImage);
        viewHolder.avatarImage.setImageDrawable(null);
        if (url != null) {
            if (URLUtil.isValidUrl(url)) {
                Glide.with(context).load(url).into(viewHolder.avatarImage);
            } else if (url.length() > 0) {
                viewHolder.avatarImage.setImageResource(context.getResources().getIdentifier(url, "drawable", context.getPackageName()));
            }
        }

        // This params object is changed in place and handed back through setLayoutParams after the
        // load starts, which is what applies the new height.
        ViewGroup.LayoutParams layoutParams = viewHolder.mediaContainer.getLayoutParams();

        RequestBuilder<?> requestBuilder;
        if (rabin.getVideo() == null) {
            viewHolder.volumeIcon.setVisibility(View.GONE);
            // With no video, getImage() must be non-null, and its height becomes the container
            // height.
            layoutParams.height = rabin.getImage().getHeight();
            requestBuilder = viewHolder.requestManager.load(rabin.getImage().getImage());
        } else {
            viewHolder.volumeIcon.setVisibility(View.VISIBLE);
            layoutParams.height = videoHeight;
            // Cover is the video frame at one second (value in microseconds)
            RequestOptions options = new RequestOptions();
            options = options.set(VideoDecoder.TARGET_FRAME, 1000000L);

            // Video covers are decoded as a bitmap through Glide.with(context), not through the
            // holder's requestManager, and are center-cropped to fill the fixed-height container.
            requestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(rabin.getVideo())
                    .centerCrop()
                    .apply(options);
        }
        requestBuilder.into(viewHolder.coverImage);
        viewHolder.mediaContainer.setLayoutParams(layoutParams);



        // A new listener on each bind ties clicks on the author area to the item bound now, not to
        // one the recycled row showed before.
        AuthorClickListener clickListener = new AuthorClickListener(viewHolder, rabin);
        viewHolder.authorLayout.setOnClickListener(clickListener);
    }


    @Override
    public final int getItemCount() {
        return rabins.size();
    }



    public final class RabinViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout mediaContainer;
        public final ImageView coverImage, avatarImage, volumeIcon;
        public final View root;
        public final TextView titleText, bodyText, nameText, dateText, videoTimeText;
        public RequestManager requestManager;
        public final ProgressBar progressBar;
        public final ViewGroup authorLayout;
        /**
         * Copied from the enclosing adapter when the holder is built, which is possible because
         * the holder is an inner class and not a static one.
         */
        public final ClickListener listener = RabinAdapter.this.listener;


        public RabinViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            mediaContainer = itemView.findViewById(R.id.mediaContainer);
            coverImage = itemView.findViewById(R.id.imgCover);
            titleText = itemView.findViewById(R.id.txtTitle);
            bodyText = itemView.findViewById(R.id.txtBody);
            avatarImage = itemView.findViewById(R.id.imgAvatar);
            nameText = itemView.findViewById(R.id.txtName);
            progressBar = itemView.findViewById(R.id.progressBar);
            volumeIcon = itemView.findViewById(R.id.imgVolume);
            authorLayout = itemView.findViewById(R.id.linAuther);
            videoTimeText = itemView.findViewById(R.id.txtTimeVideo);
            dateText = itemView.findViewById(R.id.txtDate);
        }
    }

}
