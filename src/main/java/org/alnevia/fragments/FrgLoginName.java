/*
 * Collects the user's first name and profile picture during sign-up, then passes both to the
 * gender step. The profile loads when the view is created and fills the name field and picture. A
 * tap on the picture cycles through the bundled avatars, or removes a server-side picture first.
 * The gallery button starts a pick, then a crop that writes a local file. The avatar string is
 * shared by these paths and decides what the next step receives: empty for a bundled avatar, "has"
 * for a server picture, or the cropped file's path.
 */
package org.alnevia.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.UUID;

import api.ServiceFactory;
import app.viewmodel.coroutines.LoginViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import base.BaseFragment;
import kotlin.Pair;
import listeners.ClickListener;

import org.alnevia.R;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.models.User;
import org.alnevia.samples.CropImageContract;
import org.alnevia.samples.MessageUtils;

/**
 * The user's name and picture: one of the default avatars (a tap on the picture shows the next
 * one) or a photo from the gallery, cropped. A picture already on the server is removed when the
 * user goes back to a default avatar. The name and the picture go on to the gender step.
 */
public final class FrgLoginName extends BaseFragment implements ClickListener {
    /**
     * The ten bundled avatars; defaultAvatar indexes this array, and each entry's resource name is
     * what gets stored on the user.
     */
    private static final int[] AVATARS = {R.drawable.img_avatar_1, R.drawable.img_avatar_2, R.drawable.img_avatar_3,
            R.drawable.img_avatar_4, R.drawable.img_avatar_5, R.drawable.img_avatar_6, R.drawable.img_avatar_7,
            R.drawable.img_avatar_8, R.drawable.img_avatar_9, R.drawable.img_avatar_10};

    private LoginViewModel viewModel;
    private EditText edtName;
    private ImageView imgAvatar;
    private View txtNext;
    private User user;
    // "" = a default avatar, "has" = a picture stored on the server, otherwise the path of the cropped photo
    private String avatar = "";
    /**
     * Starts at 0, so the first avatar shows until the profile names another one.
     */
    private int defaultAvatar;

    /**
     * Both launchers are registered as field initializers, while the fragment is being
     * constructed, since the activity result API allows registration only before the fragment is
     * started.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAvatarResult);
    /**
     * Receives a pair of the picked image's URI and the destination file's URI, and reports back a
     * URI or null.
     */
    private final ActivityResultLauncher<Pair<? extends Uri, ? extends Uri>> cropLauncher =
            registerForActivityResult(new CropImageContract(), this::onCropResult);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The factory gets a freshly built API service and the context; the provider keeps one
        // LoginViewModel per fragment.
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new ServiceFactory(requireContext()).createService(), requireContext())).get(LoginViewModel.class);
        edtName = view.findViewById(R.id.edtName);
        imgAvatar = view.findViewById(R.id.imgAvatar);
        imgAvatar.setImageResource(AVATARS[defaultAvatar]);
        imgAvatar.setOnClickListener(clicked -> handleAvatarClick());
        view.findViewById(R.id.txtGallery).setOnClickListener(clicked ->
                galleryLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)));
        // enabled once the profile is loaded
        txtNext = view.findViewById(R.id.txtNext);
        txtNext.setOnClickListener(clicked -> handleNextClick());
        getProfile();
    }

    /**
     * Every observed SUCCESS overwrites the user, the name and the picture, and enables the next
     * button.
     */
    private void getProfile() {
        viewModel.getUserProfile().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    user = response.data;
                    txtNext.setEnabled(true);
                    if (user.getFirst_name() != null) {
                        edtName.setText(user.getFirst_name());
                    }
                    // Matches the stored default-avatar string against each drawable's full
                    // resource name; with no match, defaultAvatar keeps its current value.
                    for (int i = 0; i < AVATARS.length; i++) {
                        if (getResources().getResourceName(AVATARS[i]).equals(user.getDefault_avatar())) {
                            defaultAvatar = i;
                            imgAvatar.setImageResource(AVATARS[i]);
                        }
                    }
                    // A server picture takes priority over the default avatar just shown, and
                    // marks avatar as "has" so the next tap removes it instead of cycling.
                    if (user.getProfile_detail().getAvatar() != null) {
                        avatar = "has";
                        Glide.with(this).load(user.getProfile_detail().getAvatar()).into(imgAvatar);
                    }
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.getUserProfile, this);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * With a server picture, a tap only deletes it and leaves the index alone. Otherwise any
     * cropped photo is dropped and the index advances with wrap-around, for example 9 becomes (9 +
     * 1) % 10 = 0.
     */
    private void handleAvatarClick() {
        if (avatar.equals("has")) {
            removePicture();
            return;
        }
        avatar = "";
        defaultAvatar = (defaultAvatar + 1) % AVATARS.length;
        imgAvatar.setImageResource(AVATARS[defaultAvatar]);
    }

    private void removePicture() {
        viewModel.removePicture().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    // Clears the marker only after the server confirms, so a failed removal keeps
                    // showing and flagging the server picture.
                    avatar = "";
                    imgAvatar.setImageResource(AVATARS[defaultAvatar]);
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.setPictureRemove, this);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The picked photo is cropped into a new file under the app's files, named by a random UUID.
     */
    private void onAvatarResult(ActivityResult result) {
        // A cancelled pick, or a result without a URI, leaves the current picture as it is.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        File folder = new File(requireContext().getFilesDir(), "imageFile");
        // The result of mkdirs is ignored, because the folder may already exist from an earlier
        // crop.
        folder.mkdirs();
        File image = new File(folder, UUID.randomUUID().toString() + ".jpeg");
        cropLauncher.launch(new Pair<>(result.getData().getData(), Uri.fromFile(image)));
    }

    /**
     * A null URI from the crop leaves avatar and the picture unchanged.
     */
    private void onCropResult(Uri uri) {
        if (uri == null) {
            return;
        }
        // Storing the file path makes avatar neither empty nor "has", so the next step receives
        // the local photo.
        avatar = uri.getPath();
        imgAvatar.setImageURI(uri);
    }

    /**
     * Rejects names shorter than three characters after trimming; for example "  Al " becomes "Al"
     * with length 2 and shows a message.
     */
    private void handleNextClick() {
        String name = edtName.getText().toString().trim();
        if (name.length() < 3) {
            MessageUtils.showMessage(requireActivity(), getString(R.string.login_name_short));
            return;
        }
        user.setFirst_name(name);
        // Only a bundled avatar overwrites the user's default-avatar name; with a server picture
        // or a cropped photo, the loaded value is kept.
        if (avatar.isEmpty()) {
            user.setDefault_avatar(getResources().getResourceName(AVATARS[defaultAvatar]));
        }
        NavHostFragment.findNavController(this).navigate(FrgLoginNameDirections.actionFrgLoginNameToFrgLoginGender(avatar, user));
    }

    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        // Only the error dialog's button matters. objects[0] is the ServiceName passed to
        // showError, which picks the call to retry: removal for setPictureRemove, otherwise the
        // profile load.
        if (click != MethodClick.Error) {
            return;
        }
        if (objects[0] == ServiceName.setPictureRemove) {
            removePicture();
        } else {
            getProfile();
        }
    }
}
