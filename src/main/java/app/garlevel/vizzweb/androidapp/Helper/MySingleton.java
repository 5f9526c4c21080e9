package app.garlevel.vizzweb.androidapp.Helper;

import app.garlevel.vizzweb.androidapp.Models.AddDealORProductModel;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.UpcReturnModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared between screens. The static fields are reached through the class name,
 * the instance field through getInstance().
 */
public class MySingleton {

    private static MySingleton hInstance;

    /**
     * Filled by GooglePlayservices.getAddress from the last looked-up location.
     */
    public static String City, Country, ZipCode, Current_Location;
    /**
     * Deal id of an opened shared link; null when there is none.
     */
    public static String DynamicLink_Dealid;
    public static String hCategory_id;
    public static boolean hFlag_ISRouteDrawn;
    public static UpcReturnModel.Data hProductData;
    public static AddDealORProductModel hSetDeal_OR_ProductData = new AddDealORProductModel();
    public static DealsReturnModelDatum hSetEditDealData;
    public static List<DealsReturnModelDatum> hSingleTonFilterDeals = new ArrayList<>();

    public List<CategoriesReturnModelDatum> hSelectedCategoriesListPositon = new ArrayList<>();

    private MySingleton() {
    }

    public static synchronized MySingleton getInstance() {
        if (hInstance == null) {
            hInstance = new MySingleton();
        }
        return hInstance;
    }
}
