package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.alhazmy13.mediapicker.Image.ImagePicker;

/**
 * Step of the add-deal flow that picks and crops the deal picture, or shows the product picture
 * loaded from a scanned code. Runs as a product step when Constants.PRODUCT_FLAG is set, and also
 * loads the existing picture when Constants.EDITDEAL_FLAG is set.
 */
public class FragmentAddImage extends Fragment {

    private static final int CROP_IMAGE = 101;
    @BindView(R.id.img_adddeal)
    ImageView hImageViewDeal;

    @BindView(R.id.fab_next)
    FloatingActionButton hFloatingButton_Next;

    @BindView(R.id.fab_back)
    FloatingActionButton hFloatingButton_Back;

    @BindView(R.id.linear_addimageorproduct)
    LinearLayout hLinearlayout_ImageorQR;

    @BindView(R.id.btn_addimage)
    Button hButtton_AddImage;

    String hEncodedImage;
    Bitmap hBitmap;

    Context context;

    public FragmentAddImage() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_image, container, false);
        ButterKnife.bind(this, view);
        IntializeVariable(); //Intitalize Variable
        return view;
    }

    //Get Bitmap From Url
    private void GetBitmapFromUrl(String url) {

        //Glide Methods to retrieve Image from server
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        hImageViewDeal.setScaleType(ImageView.ScaleType.FIT_XY); //Mapping Image On Image View
                        hImageViewDeal.setImageBitmap(resource); //Mapping image bitmap

                        //Saving Bitmap to temp variable
                        hBitmap = resource;

                        //Encoding Image To String
                        // Writes the encoded image to the shared model as soon as the download
                        // finishes, so a value is there even before Next is tapped.
                        MySingleton.hSetDeal_OR_ProductData.setEncodedImage(DataHelper.getInstance().encodeImage(hBitmap));

                        hEncodedImage = DataHelper.getInstance().encodeImage(hBitmap);

                    }
                });

    }


    // Methods to Intitalize Variables
    private void IntializeVariable() {

        hFloatingButton_Back.setImageResource(R.drawable.icon_fabbackenable);
        // Next stays disabled until a picture is present. The product and edit branches below
        // re-enable it.
        hFloatingButton_Next.setEnabled(false); //Disabling Next Button

        //Check Product Flag
        if (Constants.PRODUCT_FLAG) {

            hLinearlayout_ImageorQR.setVisibility(View.GONE); //Changing Linear layout Visibility
            hFloatingButton_Next.setEnabled(true); //Enabled Next Button
            hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);

            //Fetching Image from UPC Product Code.
            // "".equals(null) is false, so a null image passes this check and is caught by the
            // null check below.
            if (!"".equals(MySingleton.hProductData.getImage())) {
                if (MySingleton.hProductData.getImage() != null) {

                    GetBitmapFromUrl(MySingleton.hProductData.getImage()); //Fetching Product Picture from the Product Data Model

                } else
                    //Toast Showing Image not found
                    DataHelper.getInstance().ShowToast(context, "Image not found");


            } else
                //Toast Showing Image not found
                DataHelper.getInstance().ShowToast(context, "Image not found");

        } else {
            hImageViewDeal.setImageResource(R.drawable.icon_img);
            hLinearlayout_ImageorQR.setVisibility(View.VISIBLE);
        }

        // This is checked separately from PRODUCT_FLAG. If both flags are set, two downloads start
        // and each one overwrites the view and the encoded string when it arrives.
        if (Constants.EDITDEAL_FLAG) {

            GetBitmapFromUrl(VolleyMethods.IMG_DEALS_URL + MySingleton.hSetEditDealData.getDealPicture());
            hFloatingButton_Next.setEnabled(true);
            hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);
        }

    }

    //Methods to handle Click Event
    @OnClick({R.id.fab_next, R.id.fab_back, R.id.btn_addimage, R.id.btn_scanqr})
    public void OnClickview(View view) {
        switch (view.getId()) {

            case R.id.fab_next: {

                FragmentDealContent hNextFragment = new FragmentDealContent();
                // add() rather than replace() keeps this fragment under the new one.
                // addToBackStack lets Back return here.
                FragmentTransaction hFragmentTransaction = getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                        .add(R.id.frame_layout, hNextFragment, hNextFragment.getTag())
                        .addToBackStack(null);
                // commit() only schedules the transaction, so the next line runs before the new
                // fragment is created.
                hFragmentTransaction.commit();

                //Storing encoded image string
                // Stores the value held at tap time. This is null if no download or crop has
                // finished yet.
                MySingleton.hSetDeal_OR_ProductData.setEncodedImage(hEncodedImage);

                break;
            }
            case R.id.fab_back: {
                getFragmentManager().popBackStack(); //Going Back to Previous Fragment
                break;
            }
            case R.id.btn_scanqr: {

                FragmentToReplace(); //Open Add Product Fragment

                break;
            }
            case R.id.btn_addimage: {

                chooseImage(); //To  Open Chooser and capture or Select Image
            }

        }
    }

    //To Choose Or Capture Image
    private void chooseImage() {
        // Multiple selection is off, so onActivityResult reads only the first returned path.
        new ImagePicker.Builder(getActivity())
                .mode(ImagePicker.Mode.CAMERA_AND_GALLERY)
                .compressLevel(ImagePicker.ComperesLevel.MEDIUM)
                .extension(ImagePicker.Extension.PNG)
                .scale(200, 190)
                .allowMultipleImages(false)
                .enableDebuggingMode(true)
                .build();
    }

    //Methods to Open Add Product Fragment
    private void FragmentToReplace() {
        FragmentAddProduct hNextFragment = new FragmentAddProduct();
        FragmentTransaction hFragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                .add(R.id.frame_layout, hNextFragment, hNextFragment.getTag())
                .addToBackStack(null);
        hFragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //Result of the image picker
        if (requestCode == ImagePicker.IMAGE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> mPaths = data.getStringArrayListExtra(ImagePicker.EXTRA_IMAGE_PATH);

            //Using Crop Image Library
            CropImage.activity(Uri.fromFile(new File(mPaths.get(0))))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(1, 1)
                    .setMultiTouchEnabled(true)
                    .start(getActivity());
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // Parsed before the result code is checked, so both branches below share it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {

                //Retrieve Cropped Image
                try {
                    Uri hUri = result.getUri();
                    // If this throws, the view and Next are left unchanged, so Next stays disabled
                    // on a fresh pick.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), hUri);

                    // The view shows the URI directly. The encoded string is built from the
                    // decoded bitmap.
                    hImageViewDeal.setImageURI(hUri); //Mapping Uri to the Image View
                    hImageViewDeal.setScaleType(ImageView.ScaleType.FIT_XY);

                    //Encoding Image as String
                    hEncodedImage = DataHelper.getInstance().encodeImage(bitmap);

                    hFloatingButton_Next.setEnabled(true);//Enabling Next Button
                    hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError(); //Showing Errors
                DataHelper.getInstance().ShowToast(context, error.getMessage());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Used for toasts and the content resolver. It is null until the fragment is attached.
        this.context = context;
    }
}
