package app.garlevel.vizzweb.androidapp.Fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.UpcReturnModel;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Scans a product barcode, looks the code up on the server, then opens FragmentAddImage in product
 * mode.
 */
public class FragmentAddProduct extends Fragment implements VolleyResponseInterface {

    private static final int REQUEST_CAMERA_PERMISSIONS = 3;

    //Volley Service Calling
    VolleyMethods hVolleyService;
    //Volley Service Params
    HashMap<String, String> parameters = new HashMap<>();
    //Prpgress Dialog
    ProgressDialog myDialog;

    //If Product Scanned
    boolean isScanned = false;

    //Butterknife
    //Fetching Scanner Surface view or QR code area
    @BindView(R.id.aqr_surfaceView)
    DecoratedBarcodeView hDecoratedBarcodeView;

    //Fetching Next Button
    @BindView(R.id.fab_next)
    FloatingActionButton hFloatingButton_Next;

    //Fetching Back Button
    @BindView(R.id.fab_back)
    FloatingActionButton hFloatingButton_Back;

    Context context;
    //Beep Manager to Imitate Beep Sound
    private BeepManager beepManager;

    //Last scanned Product or bar code
    private String hLastCode;

    public FragmentAddProduct() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_product, container, false);

        ButterKnife.bind(this, view); // Binding all View and  Click Event to this fragment
        IntializeView();//Intiallizing all variables
        checkPermissions(); //Asking User permissions
        return view;
    }


    /**
     * Reuses one shared map. clear() makes sure only the current code is sent.
     */
    private HashMap FetchProductParams() {
        parameters.clear();
        parameters.put(Constants.QR_Productcode, hLastCode); // Adding the scanned product code as parameter
        return parameters;
    }

    private void IntializeView() {

        // Needs the context from onAttach, which runs before onCreateView.
        myDialog = Loader.startloader(context); //Intitalizing Progress dialog
        hVolleyService = new VolleyMethods(context, this); //Intialisizing Volley Service

        hFloatingButton_Back.setImageResource(R.drawable.icon_fabbackenable); // Editing Back Button Icon
        hFloatingButton_Next.setEnabled(false); //Disabling Next Button

    }

    //Callback From Surface View or QR Code Area
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            // prevent duplicate scans; a 12-digit code is kept with a leading 0
            if (result.getText() == null || result.getText().equals(hLastCode) || ("0" + result.getText()).equals(hLastCode)) {
                return;
            } else if (!isScanned) {

                isScanned = true;
                hLastCode = result.getText();

                // Pads a 12-digit code to 13 digits, e.g. 036000291452 becomes 0036000291452.
                if (hLastCode.length() == 12) {
                    hLastCode = "0" + hLastCode; //Adding 0 before a 12 digit UPC code
                }
                MySingleton.hSetDeal_OR_ProductData.setProductCode(hLastCode); //Adding Product Code to the MySingleton

                // Shows the raw scanned text, without the padding.
                hDecoratedBarcodeView.setStatusText(result.getText());

                beepManager.playBeepSoundAndVibrate(); //Beep sound

                myDialog.show(); //Show ProgressDialog

                //Fetching Product Details from the UPC Code
                hVolleyService.VolleyRequestServer(Constants.FecthProductApi, FetchProductParams());
            }

        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private void SetUpBarCode() {

        hDecoratedBarcodeView.setStatusText("");
        // decodeSingle delivers one result and then stops. It is re-armed after a success or a
        // failure.
        hDecoratedBarcodeView.decodeSingle(callback); //Decoding a single barcode
        // Created only once camera permission is held, the same moment the callback is first
        // armed.
        beepManager = new BeepManager(getActivity()); //Enabling Beep Sound
    }

    //Handling Click Events
    @OnClick({R.id.fab_next, R.id.fab_back})
    public void OnClickview(View view) {
        switch (view.getId()) {

            case R.id.fab_next: {

                AddProductNextPage();//Opening Add ProductPage

                break;
            }
            case R.id.fab_back: {

                getFragmentManager().popBackStack(); //Removing fragment from stack

                break;
            }

        }
    }

    //Opening Add Product Page
    private void AddProductNextPage() {
        FragmentAddImage hNextFragment = new FragmentAddImage();
        // Hidden while the next page is on top, so its camera stops until Back shows it again.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(R.id.frame_layout, hNextFragment)
                .addToBackStack(null)
                .commit();

        // Set after commit is scheduled but before the new fragment builds its view, where the
        // flag is read. It is not reset here.
        Constants.PRODUCT_FLAG = true;//Changing Product Flag Value
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            hDecoratedBarcodeView.resume();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hDecoratedBarcodeView.pause();
        } else {
            hDecoratedBarcodeView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera while the fragment is not visible. onResume restarts it.
        hDecoratedBarcodeView.pause();
    }

    //On Responc Success
    @Override
    public void onResponseSuccessString(String response_string, String url, boolean success) {

        try {
            myDialog.hide();

            final Gson gson = new Gson();
            //Volley Requewst Type
            if (response_string != null && success && url.matches(Constants.FecthProductApi)) {

                MySingleton.hProductData = gson.fromJson(response_string, UpcReturnModel.Data.class); //Fetching Product Details from UPC Return Models

                hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);
                hFloatingButton_Next.setEnabled(true);

                // Scanning is re-armed for when Back returns here. hLastCode is kept, so the same
                // code is not re-read.
                AddProductNextPage();//Opening Add Product Page
                isScanned = false;
                hDecoratedBarcodeView.decodeSingle(callback);

            } else {

                ClearCameraFocus();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ClearCameraFocus();
        }
    }


    //Clearing all and get ready to callback
    private void ClearCameraFocus() {
        hDecoratedBarcodeView.setStatusText("");
        hDecoratedBarcodeView.clearFocus();
        // Clearing the last code lets the same barcode be scanned again.
        hLastCode = "";

        isScanned = false;

        // The 5 s delay keeps a code that is still in front of the camera from being read again
        // right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hDecoratedBarcodeView.decodeSingle(callback); //Restarting Call back from SurfaceView or QR code Area
            }
        }, 5000);
    }


    @Override
    public void onResponseError(VolleyError volleyerror_response, String url) {

        myDialog.hide();

        ClearCameraFocus();
        //Showing Errors
        DataHelper.getInstance().ShowResponse_Error(volleyerror_response, context);

    }

    //Ask permissions
    private void checkPermissions() {

        final int permissionState = ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA);

        final List<String> permissionsRequired = new ArrayList<>();
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.CAMERA);
            if (!permissionsRequired.isEmpty()) {
                requestPermissions(permissionsRequired.toArray(new String[permissionsRequired.size()]), REQUEST_CAMERA_PERMISSIONS);
            }
        } else {
            SetUpBarCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The live permission state is checked instead of grantResults, so any request code or
        // result order is handled.
        final int permissionState = ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            SetUpBarCode();
        } else {
            DataHelper.getInstance().ShowToast(context, getString(R.string.permission_rationale_camera));
        }
    }
}
