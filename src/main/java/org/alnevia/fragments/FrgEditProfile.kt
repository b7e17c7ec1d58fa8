/*
 * Lets the user edit their profile: name, username, avatar, birth year, height, weight, bio,
 * gender, province and city. On view creation it builds a fixed list of ten drawable avatars and a
 * list of year strings, then loads the profile; that load fills the form and starts a province
 * fetch, which in turn starts a city fetch. The shared avatar string records the picture state,
 * and the check flags in the avatar list record the chosen drawable. The remove button, avatar
 * taps, gallery picks and the crop result all change that state. On save, a cropped local image is
 * uploaded first, and only then is the profile update sent.
 */
package org.alnevia.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.adapters.AvatarAdapter
import api.ServiceFactory
import base.BaseFragment
import databinding.FragmentEditProfileBinding
import utils.NavigationUtils
import listeners.ClickListener
import utils.FileUtils
import app.viewmodel.coroutines.LoginViewModel
import app.viewmodel.coroutines.ViewModelFactory
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Avatar
import org.alnevia.models.CitiesAndProvince
import org.alnevia.models.ProfileDetail
import org.alnevia.models.User
import org.alnevia.samples.CropImageContract
import org.alnevia.samples.LoadingDialog
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import java.io.File
import java.util.UUID
import java.util.regex.Pattern

class FrgEditProfile : BaseFragment(), ClickListener {

    private lateinit var binding: FragmentEditProfileBinding
    private lateinit var viewModel: LoginViewModel
    /**
     * Assigned only when getUserProfile succeeds; getProvinces and getCity read it, so they rely
     * on the profile having loaded first.
     */
    private lateinit var user: User
    private lateinit var loading: LoadingDialog
    // "" = nothing chosen, "has" = picture stored on the server, otherwise path of a cropped local image
    private var avatar = ""
    private var citiesBottomSheet: BottomSheetDialogFragment? = null
    private var provinceBottomSheet: BottomSheetDialogFragment? = null
    /**
     * Backing list shared with adp, whose check flags are the avatar selection; every path here
     * clears all flags before setting one, so at most one is checked.
     */
    val array = ArrayList<Avatar>()
    /**
     * Placeholder adapter with item height 0; onViewCreated replaces it with one sized to the
     * screen.
     */
    var adp = AvatarAdapter(array, this, 0)
    var birthYearArray = ArrayList<String>()
    private var citiesArray: Array<CitiesAndProvince>? = null
    private var provinceArray: Array<CitiesAndProvince>? = null
    /**
     * Defaults used when the profile has no province; getUserProfile writes the same pair (8, 300)
     * into the loaded profile.
     */
    var provinceId = 8
    var cityId = 300

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives the service built from ServiceFactory, so every fetch and update
        // below goes through that service.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(ServiceFactory(requireContext()).createService(), requireContext())
        )[LoginViewModel::class.java]
        loading = LoadingDialog(requireActivity())

        array.add(Avatar(R.drawable.img_avatar_1))
        array.add(Avatar(R.drawable.img_avatar_2))
        array.add(Avatar(R.drawable.img_avatar_3))
        array.add(Avatar(R.drawable.img_avatar_4))
        array.add(Avatar(R.drawable.img_avatar_5))
        array.add(Avatar(R.drawable.img_avatar_6))
        array.add(Avatar(R.drawable.img_avatar_7))
        array.add(Avatar(R.drawable.img_avatar_8))
        array.add(Avatar(R.drawable.img_avatar_9))
        array.add(Avatar(R.drawable.img_avatar_10))

        // One fifth of the space left after subtracting 84dp from the second screen-size entry, so
        // five avatars fill a column; e.g. an entry of 1920 and a dpToPx result of 252 give (1920
        // - 252) / 5 = 333.
        val avatarHeight = (NavigationUtils.getScreenSize(requireActivity())[1] - MessageUtils.dpToPx(requireContext(), 84)) / 5

        adp = AvatarAdapter(array, this, avatarHeight)
        // Normal and larger screens get a horizontal grid of 5 rows, so the ten avatars form two
        // columns; small or undefined sizes get a single scrolling row.
        when (requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_NORMAL, Configuration.SCREENLAYOUT_SIZE_LARGE, Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                binding.rcyAvatar.layoutManager =
                    GridLayoutManager(requireContext(), 5, RecyclerView.HORIZONTAL, false)
            }

            else -> {
                binding.rcyAvatar.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
        }
        binding.rcyAvatar.adapter = adp

        // Inclusive range, giving 82 year strings; the profile's age is matched against these
        // strings, and index 55 is "1375".
        for (i in 1320..1401) {
            birthYearArray.add(i.toString())
        }
        binding.whellChest.setItems(birthYearArray)
        binding.txtBack.setOnClickListener { NavigationUtils.findNavController(this@FrgEditProfile).popBackStack() }
        binding.txtRemove.setOnClickListener {
            // With no picture chosen there is nothing to remove. A local crop is dropped, falling
            // back to the first avatar; a server picture must be deleted remotely.
            if (avatar == "") {
                MessageUtils.showMessage(
                    requireActivity(), getString(R.string.string_187)
                )
            } else if (avatar != "has") {
                // The fixed bound 0..9 used here and elsewhere matches the ten avatars added
                // above.
                for (i in 0..9) {
                    if (array[i].check) {
                        array[i].check = false
                        adp.notifyItemChanged(i)
                    }
                }
                array[0].check = true
                adp.notifyItemChanged(0)
                binding.imgProfile.setImageResource(R.drawable.img_avatar_1)
                avatar = ""
            } else {
                setPictureRemove(0)
            }
        }
        // Launches the system picker over images on internal storage; the result goes to
        // activityResultGallery, which starts the crop.
        binding.txtCamera.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            activityResultGallery.launch(intent)
        }
        binding.txtNext.setOnClickListener {
            // A local crop is uploaded only if its file still exists; otherwise the profile is
            // saved without it, and the saved avatar stays unchanged.
            if (avatar != "" && avatar != "has") {
                val avatarFile = FileUtils.getFile(avatar)
                if (avatarFile != null && avatarFile.exists()) {
                    setPictureUpdate()
                } else {
                    setProfileUpdate()
                }
            } else {
                setProfileUpdate()
            }
        }
        binding.linProvince.setOnClickListener {
            // The picker opens only once provinces are cached; otherwise this tap just triggers
            // the fetch, and a second tap is needed to see the sheet.
            if (provinceArray != null && provinceArray!!.isNotEmpty()) {
                provinceBottomSheet = FrgCitiesAndProvince(provinceArray!!, object : ClickListener {
                    override fun WhichClick(click: MethodClick, vararg values: Any?) {
                        // The sheet reports the picked id at index 0 and its name at index 1;
                        // choosing a province reloads the cities, and getCity then resets the city
                        // to that list's first entry unless the saved city is in it.
                        provinceId = values[0] as Int
                        binding.txtProvince.text = values[1] as String
                        getCity(provinceId.toString())
                        provinceBottomSheet?.dismiss()
                    }
                })
                provinceBottomSheet!!.let {
                    it.isCancelable = true
                    it.show(childFragmentManager, it.tag)
                }
            } else {
                getProvinces()
            }
        }
        binding.linCities.setOnClickListener {
            // With no cities cached this reloads provinces, not cities, because getProvinces goes
            // on to fetch the cities of the saved province.
            if (citiesArray != null && citiesArray!!.isNotEmpty()) {
                citiesBottomSheet = FrgCitiesAndProvince(citiesArray!!, object : ClickListener {
                    override fun WhichClick(click: MethodClick, vararg values: Any?) {
                        cityId = values[0] as Int
                        binding.txtCities.text = values[1] as String
                        citiesBottomSheet?.dismiss()
                    }
                })
                citiesBottomSheet!!.let {
                    it.isCancelable = true
                    it.show(childFragmentManager, it.tag)
                }
            } else {
                getProvinces()
            }
        }
        getUserProfile()
    }

    /**
     * Each call adds a new observer on the returned LiveData, which is bound to the view
     * lifecycle.
     */
    private fun getCity(id: String) {
        viewModel.getCity(id).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    it.let { resource ->
                        if (resource.data != null) {
                            citiesArray = resource.data
                            // The first city is the default; the loop below overrides it with the
                            // user's saved city if that id is in the list.
                            cityId = citiesArray!![0].id
                            binding.txtCities.text = citiesArray!![0].name
                            if (user.profile_detail.city != null) {
                                for (i in citiesArray!!.indices) {
                                    if (user.profile_detail.city != null && user.profile_detail.city == citiesArray!![i].id) {
                                        cityId = citiesArray!![i].id
                                        binding.txtCities.text = citiesArray!![i].name
                                    }
                                }
                            }
                            // Loading is hidden only when data is present; a success without data
                            // leaves the dialog showing.
                            loading.hide()
                        }
                    }
                }
                Status.ERROR -> run {
                    loading.hide()
                }
            }
        })
    }

    private fun getProvinces() {
        viewModel.getProvince().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    it.let { resource ->
                        if (resource.data != null) {
                            provinceArray = resource.data
                            // If no province id matches, provinceId keeps its previous value, yet
                            // the cities of the saved province are still requested.
                            if (user.profile_detail.province != null) {
                                for (i in provinceArray!!.indices) {
                                    if (user.profile_detail.province != null && user.profile_detail.province == provinceArray!![i].id) {
                                        provinceId = provinceArray!![i].id
                                        binding.txtProvince.text = provinceArray!![i].name
                                    }
                                }
                                // getUserProfile has already replaced a null province with 8, so
                                // after a profile load this branch always runs and the city list
                                // is filled on screen open.
                                getCity(user.profile_detail.province.toString())
                            }
                            loading.hide()
                        }
                    }
                }
                Status.ERROR -> run {
                    loading.hide()
                }
            }
        })
    }

    private fun getUserProfile() {
        viewModel.getUserProfile().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    it.let { resource ->
                        if (resource.data != null) {
                            user = resource.data
                            binding.edtName.setText(user.first_name)
                            binding.edtUsername.setText(user.username)
                            // getIdentifier resolves a resource name to its drawable id, or 0 if
                            // none exists; the fallback uses the fully qualified
                            // "package:type/entry" form, which is the same form getResourceName
                            // produces in setProfileUpdate.
                            val img = if (!user.default_avatar.isNullOrEmpty()) {
                                requireContext().resources.getIdentifier(
                                    user.default_avatar, "drawable", requireContext().packageName
                                )
                            } else {
                                requireContext().resources.getIdentifier(
                                    "org.alnevia:drawable/img_avatar_1", "drawable", requireContext().packageName
                                )
                            }
                            // Selects the avatar whose drawable id equals the resolved one; if
                            // nothing matches, nothing ends up checked.
                            for (i in 0..9) {
                                if (array[i].check) {
                                    array[i].check = false
                                    adp.notifyItemChanged(i)
                                }
                                if (array[i].image == img) {
                                    array[i].check = true

                                    adp.notifyItemChanged(i)
                                }
                            }
                            binding.imgProfile.setImageResource(img)

                            // A server picture takes precedence over the default avatar: Glide
                            // replaces the image, all checks are cleared and avatar becomes "has",
                            // so later avatar taps must first delete the server picture.
                            if (user.profile_detail.avatar != null) {
                                Glide.with(requireContext()).load(user.profile_detail.avatar).into(binding.imgProfile)
                                for (i in 0..9) {
                                    if (array[i].check) {
                                        array[i].check = false
                                        adp.notifyItemChanged(i)
                                    }
                                }
                                avatar = "has"
                            }
                            if (user.profile_detail.height != null) {
                                binding.edtHeight.setText(user.profile_detail.height.toString())
                            }
                            if (user.profile_detail.weight != null) {
                                binding.edtWeight.setText(user.profile_detail.weight.toString())
                            }
                            if (user.profile_detail.bio != null) {
                                binding.edtBio.setText(user.profile_detail.bio.toString())
                            }
                            // Writes the defaults into the loaded profile so that getProvinces and
                            // getCity select province 8 and city 300 for users who never set a
                            // location.
                            if (user.profile_detail.province == null) {
                                user.profile_detail.province = 8
                                user.profile_detail.city = 300
                            }
                            // The age field holds a year string from birthYearArray; a value
                            // outside that range leaves the wheel where it was.
                            if (user.profile_detail.age != null) {
                                val age = user.profile_detail.age.toString()
                                for (i in birthYearArray.indices) {
                                    if (birthYearArray[i] == age) {
                                        binding.whellChest.selectedPosition = i
                                    }
                                }
                            } else {
                                binding.whellChest.selectedPosition = 55
                            }
                            // Any gender other than "male", including null, selects the second
                            // spinner entry.
                            if (user.profile_detail.gender == "male") {
                                binding.spinner.setSelection(0)
                            } else {
                                binding.spinner.setSelection(1)
                            }
                            // Starts the province-then-city chain only after user is assigned,
                            // because both callbacks read it.
                            getProvinces()
                            loading.hide()
                        }
                    }
                }
                Status.ERROR -> run {
                    loading.hide()
                    MessageUtils.showMessage(requireActivity(), it.error.message)
                }
            }
        })
    }

    /**
     * Receives taps from AvatarAdapter, with the tapped position at index 0; other MethodClick
     * values, such as the callback from the username message, are ignored.
     */
    override fun WhichClick(which: MethodClick, vararg any: Any?) {
        when (which) {
            MethodClick.onClick -> {
                // While a server picture is stored, a tap only starts its removal; the tapped
                // avatar is selected once the server confirms.
                if (avatar == "has") {
                    setPictureRemove(any[0] as Int)
                } else {
                    for (i in 0..9) {
                        if (array[i].check) {
                            array[i].check = false
                            adp.notifyItemChanged(i)
                        }
                    }
                    // Choosing a drawable also discards any pending local crop, so saving sends
                    // the drawable and uploads nothing.
                    avatar = ""
                    binding.imgProfile.setImageResource(array[any[0] as Int].image)

                    array[any[0] as Int].check = true
                    adp.notifyItemChanged((any[0] as Int))
                }

            }
            else -> {}
        }
    }

    /**
     * Deletes the server picture, then selects the avatar at position; the remove button passes 0,
     * and avatar taps pass the tapped index.
     */
    private fun setPictureRemove(position: Int) {
        viewModel.removePicture().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    it.let { resource ->
                        if (resource.data != null) {
                            // Resetting the state to "" lets later avatar taps select a drawable
                            // directly, without another server call.
                            avatar = ""
                            for (i in 0..9) {
                                if (array[i].check) {
                                    array[i].check = false
                                    adp.notifyItemChanged(i)
                                }
                            }
                            array[position].check = true
                            adp.notifyItemChanged(position)
                            binding.imgProfile.setImageResource(array[position].image)
                            loading.hide()
                        }
                    }
                }
                Status.ERROR -> run {
                    loading.hide()
                    MessageUtils.showMessage(requireActivity(), it.error.message)
                }
            }
        })
    }

    /**
     * The upload and the profile update run in sequence; the loading dialog stays visible between
     * them until setProfileUpdate hides it, and an upload error stops the chain before the update.
     */
    private fun setPictureUpdate() {
        viewModel.uploadAvatar(File(avatar)).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    it.let { resource ->
                        if (resource.data != null) {
                            // Runs only after a successful upload, so the profile update follows
                            // the new picture.
                            setProfileUpdate()
                        }
                    }
                }
                Status.ERROR -> run {
                    loading.hide()
                    MessageUtils.showMessage(requireActivity(), it.error.message)
                }
            }
        })
    }

    private fun setProfileUpdate() {
        // An upload before this leaves the loading dialog up; a refused field below must not.
        loading.hide()
        // A new User that shadows the field, holding only the values sent in the update.
        val user = User()

        // isUserNameValid is true for a good name, so the negation reports a bad one; this message
        // also passes the fragment as callback listener, and WhichClick ignores that call.
        if (!isUserNameValid(binding.edtUsername.text.toString())) {
            MessageUtils.showMessageWithCallback(
                requireActivity(),
                getString(R.string.string_229),
                ServiceName.getActivityList,
                this@FrgEditProfile
            )
            return
        }
        if (binding.edtName.text.toString().length < 3) {
            MessageUtils.showMessage(
                requireActivity(), getString(R.string.string_116)
            )
            return
        }

        var defImage: String? = null
        // getResourceName returns the "package:type/entry" form, the same value getUserProfile
        // later resolves with getIdentifier.
        for (i in 0..9) {
            if (array[i].check) {
                defImage = resources.getResourceName(array[i].image)

            }
        }
        // Saving needs either a checked drawable or a picture state; with "has" or a local path,
        // defImage may be null and default_avatar is sent as null.
        if (defImage == null && avatar == "") {
            MessageUtils.showMessage(
                requireActivity(), getString(R.string.string_118)
            )
            return
        }
        user.first_name = binding.edtName.text.toString()
        user.username = binding.edtUsername.text.toString()
        user.default_avatar = defImage
        val profileDetail = ProfileDetail()
        // Sends the selected year string as an integer; e.g. position 55 gives 1375.
        profileDetail.age = birthYearArray[binding.whellChest.selectedPosition].toInt()
        profileDetail.bio = binding.edtBio.text.toString()
        // Empty height or weight fields are left unset; non-numeric text is not guarded against
        // here.
        if (binding.edtHeight.text.length > 0) {
            profileDetail.height = binding.edtHeight.text.toString().toInt()
        }
        if (binding.edtWeight.text.length > 0) {
            profileDetail.weight = binding.edtWeight.text.toString().toDouble()
        }
        if (binding.spinner.selectedItemPosition == 0) {
            profileDetail.gender = "male"
        } else {
            profileDetail.gender = "female"
        }
        // Sends the ids from the pickers or the loaded profile, or the defaults 8 and 300 if
        // neither set them.
        profileDetail.province = provinceId
        profileDetail.city = cityId
        user.setProfile(profileDetail)

        viewModel.updateProfile(user).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    it.let { data ->
                        if (data.data != null) {
                            // Stores the returned name, default avatar, server picture and
                            // username in preferences under these keys before leaving the screen.
                            PreferenceUtils.putString(requireContext(), "FullName", data.data.first_name)
                            PreferenceUtils.putString(
                                requireContext(), "Default_Avatar", data.data.default_avatar
                            )
                            PreferenceUtils.putString(
                                requireContext(), "Avatar", data.data.profile_detail.avatar
                            )
                            PreferenceUtils.putString(requireContext(), "UserName", data.data.username)
                            loading.hide()
                            NavigationUtils.findNavController(this@FrgEditProfile).popBackStack()
                        }
                    }
                }
                Status.ERROR -> run {
                    loading.hide()
                    MessageUtils.showMessage(requireActivity(), it.error.message)
                }
            }
        })
    }

    // Access with Gallery
    private var activityResultGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Cropping needs an existing destination file, so the handler builds a folder under
            // app storage, then a UUID-named .jpeg file in it, and passes both URIs to the crop
            // launcher.
            val data = result.data?.data
            data?.let {
                val imageFolder = requireContext().filesDir.path + "/" + "imageFile" + "/"
                // The mkdirs check below creates the folder again if createDirectory did not.
                FileUtils.createDirectory(FileUtils.getFile(imageFolder))
                val image = FileUtils.getFile(imageFolder)
                if (image != null) {
                    if (!image.exists()) {
                        image.mkdirs()
                    }
                }
                val imageName = imageFolder + UUID.randomUUID().toString() + ".jpeg"
                FileUtils.createFile(imageName)
                cropImage(it, Uri.fromFile(File(imageName)))
            }
        }
    }

    // Crop the picked image
    private val cropLauncher = registerForActivityResult(CropImageContract()) { resultUri ->
        if (resultUri == null) return@registerForActivityResult
        // A null result means the crop was cancelled, and the earlier state is kept; otherwise the
        // cropped file path becomes the pending avatar.
        binding.imgProfile.setImageURI(resultUri)
        avatar = resultUri.path.toString()
        // Unchecking every drawable makes setProfileUpdate send default_avatar as null, so the
        // uploaded picture is what represents the user.
        for (i in 0..9) {
            if (array[i].check) {
                array[i].check = false
                adp.notifyItemChanged(i)
            }
        }
    }

    private fun cropImage(source: Uri, destination: Uri) {
        cropLauncher.launch(Pair(source, destination))
    }

    private fun isUserNameValid(userName: String): Boolean {
        // Matches 4 to 21 characters: the first is a letter, '-', '_' or '.', the rest may also be
        // digits; callers negate it to detect a bad username.
        val validInput = "^[A-Za-z-_.][A-Za-z0-9-_.]{3,20}\$"
        // The pattern is compiled again on every call; matches() requires the whole string to fit
        // it, so any extra character fails.
        return Pattern.compile(validInput).matcher(userName).matches()
    }

}
