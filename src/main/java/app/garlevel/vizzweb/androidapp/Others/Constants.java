/*
 * Holds the app's shared string and int constants: relative endpoint paths, request and JSON field
 * names, list identifiers and a few mutable static flags. Code anywhere in the app reads these
 * static members directly, so changing a key's value changes what is sent or looked up wherever it
 * is used. Fields declared without final are process-wide state that every reader shares, and
 * TypefaceUtil reads FONTNAME each time it loads a font.
 */
package app.garlevel.vizzweb.androidapp.Others;

public class Constants {

    /*NETWORK APIS*/
    public static final String LoginAPi="login_api/login_process";

    /**
     * Each endpoint value is a path of the form module/action with no scheme or host, so it only
     * works once joined to a server address.
     */
    public static final String VerifyCodeApi = "users_api/verify_secret_code";
    public static final String ResetPassApi="users_api/reset_password";

    public static final String SignupApi="signup_api/signup";
    public static final String GoogleLoginApi="login_api/google_login";
    public static final String FaceBookLoginAPi="login_api/facbook_login";

    public static final String SavedealApi = "deals_api/save_deal";
    public static final String Deals_NearByUserAPi = "users_api/get_nearby_users_and_deals";
    public static final String FetchAllCategoriesApi="deals_api/fetch_categories";


    public static final String FetchDealsByAddressAPi = "deals_api/fetch_deal_by_addresses";
    public static final String Fetch_DealDetail = "deals_api/fetch_deal";
    public static final String FecthUserDealsApi = "deals_api/fetch_all_user_deals";


    public static final String UpdateUserApi = "users_api/update_profile";
    public static final String UserFeedBackApi="users_api/send_feedback";
    public static final String DeleteUserApi = "users_api/delete_user";
    public static final String UpdateUserLocationApi="users_api/update_user";
    public static final String GetUserSettings="users_api/get_user_setting";
    public static final String FetchAvatarApi="users_api/fetch_avatars";
    public static final String SaveAvatarApi="users_api/save_avatar";
    public static final String ForgotPassApi="users_api/forgot_password";


    public static final String DeleteDealApi = "deals_api/delete_deal";
    public static final String UpdatedealApi = "deals_api/update_deal";

    public static final String FetchDealCommentsAPi="deals_api/fetch_all_deal_comments";
    public static final String SaveCommentsAPi="deals_api/save_deal_comment";
    public static final String DealLikeAPi="deals_api/save_deal_like";
    public static final String FlagInappropriateApi="deals_api/deal_flag_by_user";
    public static final String Add_ReviewAPi="deals_api/add_review";


    public static final String FecthProductApi="products_api/fetch_product";

    /**
     * Asset path declared without final, and TypefaceUtil.hSetTypeFace reads it on each call, so
     * assigning a new path affects only later calls and leaves views that are already styled
     * unchanged.
     */
    public static String FONTNAME= "fonts/ubuntu_regular.ttf";


    /**
     * H_USERS and H_DEALS are strings, while H_VALID_DEALS, H_TOTAL_DEALS and H_REVIEWED_DEALS are
     * the distinct ints 200, 201 and 203, so code comparing them relies on each value staying
     * unique.
     */
    public static final String H_USERS = "users";
    public static final int H_VALID_DEALS = 200;
    public static final String H_FROM_NOTIFICATION="FROM_NOTIFICATION";
    public static final int H_TOTAL_DEALS = 201;
    public static final String H_DEALS = "deals";
    public static final int H_REVIEWED_DEALS = 203;
    public static final String H_PINCODE = "0025";
    /**
     * The H_N_ keys name title, body, click action and counter id fields that are read by key, so
     * each must match the key in the data exactly.
     */
    public static final String H_N_TITLE = "title";
    public static final String H_N_BODY = "body";
    public static final String H_N_ACTION = "click_action";
    public static final String H_N_ID = "counterid";
    /**
     * Mutable static flag, false until some code sets it; being static, it keeps its value across
     * activities until the process restarts.
     */
    public static boolean ANIMATEFLAG=false;
    /**
     * The recycler identifiers 100 to 108 are all distinct and sit apart from the 200-range deal
     * values, so one comparison can tell any of them apart.
     */
    public static final int H_CATEGORIES_RECYCLER = 100;
    public static final int H_SELECTEDCATEGORIES_RECYCLER = 101;
    public static final int H_AVATAR_RECYCLER = 102;
    public static final int H_ALLDEALS_RECYCLER = 103;
    public static final int H_DEALSCOMMENTS_RECYCLER = 104;
    public static final int H_ALLPOPULARDEALS_RECYCLER = 105;
    public static final int H_ALLCATEGORIES_MAINFRAGMENT_RECYCLER = 106;
    public static final int H_SEARCHEDDEALS_RECYCLER = 107;
    public static final int H_CATEGORIESADDDEAL_RECYCLER = 108;
    /**
     * DEALS_DETAILS, POPUlAR_DEALS and FB_FIELDS all hold "fields", so they produce the same key,
     * and changing one alone makes them differ.
     */
    public static final String DEALS_DETAILS = "fields";
    public static final String ALLDEALS = "alldeal_array";
    public static final String POPUlAR_DEALS = "fields";

    public static final String ISFROMSAHRE="isfrom_share";
    /**
     * EDITDEAL_FLAG and PRODUCT_FLAG start false, and FLAG is false as an unassigned static
     * boolean; all of them keep their value process-wide until reassigned.
     */
    public static boolean EDITDEAL_FLAG = false;
    public static boolean PRODUCT_FLAG=false;




    public static boolean FLAG;
    public static final String WHATTOLOAD = "whattoload";
    /* USER IDS*/
    public static final String Uid = "user_id";
    /**
     * Holds the same value as FK_Categoryid, so either name produces an identical key.
     */
    public static final String CategoryId = "fk_category_id";
    public static final String CategoryIds = "category_ids";
    public static final String AvatarName = "avatar_name";
    public static final String Page_No = "page_no";
    public static final String FB_FIELDS = "fields";
    public static final String FaceBookid = "facebook_id";
    public static final String FaceBookProfile = "public_profile";
    public static final String FaceBookEmail = "email";

    /*USER DETAIL IDS*/
    public static final String UserName = "username";
    public static final String Password = "password";
    public static final String Confirm_Password = "confirm_password";
    public static final String UserRole = "user_role";
    public static final String FirstName = "first_name";
    public static final String LastName = "last_name";
    public static final String EmailAddress = "email_address";
    public static final String Email_Alerts = "email_alerts";
    public static final String Push_Notification = "push_notification";
    public static final String Sms_Alerts = "sms_alerts";
    public static final String Lat = "latitude";
    public static final String Lng = "longitude";
    public static final String Radius = "radius";
    public static final String Addresses = "address";
    public static final String Message = "message";
    public static final String UPC ="UPC";
    public static final String DeviceToken = "android_device_token";
    public static final String IOSDeviceToken = "ios_device_token";
    public static final String Comment="comment";
    public static final String Secret_Code="secret_code";




    /**
     * The FK_ keys differ from Uid and DealId, so fk_user_id and user_id are separate fields and
     * cannot be swapped in a request.
     */
    public static final String FK_Uid = "fk_user_id";
    public static final String FK_Dealid = "fk_deal_id";
    public static final String FK_Categoryid = "fk_category_id";

    public static final String Review_Datetime = "review_datetime";
    public static final String Deal_Discount = "deal_discount";

    public static final String Review_Rating = "rating";
    public static final String Is_Avail = "is_availed";
    public static final String Is_Sold="is_sold_out";
    public static final String Is_Valid="is_valid";
    public static final String Is_Used ="is_used";


    public static final String New_Password="new_password";
    public static final String Current_Password="current_password";

    /*ADD DEALS*/
    public static final String  Deal_Name="deal_name";
    /**
     * User_Latitude and User_Longitude use different keys from DealLat and DealLong, so a user's
     * position and a deal's position travel as separate fields.
     */
    public static final String Deal_Type="deal_type";
    public static final String Deal_Price="deal_price";
    public static final String Deal_Dicount_Type="deal_discount_type";
    public static final String Deal_StartDate="deal_start_date";
    public static final String Deal_Enddate="deal_end_date";
    public static final String User_Latitude="user_latitude";
    public static final String User_Longitude="user_longitude";
    public static final String Deal_Loc="deal_location";
    public static final String Deal_Country="deal_country";
    public static final String Deal_City="deal_city";
    public static final String Deal_ZipCode="deal_zipcode";
    public static final String Deal_Image="deal_image";
    public static final String Deal_Desc="deal_description";

    public static final String DealId="deal_id";
    public static final String DealLat="deal_latitude";
    public static final String DealLong="deal_longitude";
    public static final String IsLike="islike";
    public static final String QR_Productcode="product_code";

    public static final String GoogleID="google_id";

    /**
     * Unlike the other static flags, DIALOGFLAG starts true.
     */
    public static boolean DIALOGFLAG=true;


}
