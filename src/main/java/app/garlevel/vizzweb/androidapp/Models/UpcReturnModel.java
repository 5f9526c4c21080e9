package app.garlevel.vizzweb.androidapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * products_api/fetch_product answer; its data is read straight into Data.
 */
public class UpcReturnModel {

    public static class Data {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Kept as a String because it goes straight into the price field.
         */
        @SerializedName("highest_recorded_price")
        @Expose
        private String highestRecordedPrice;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getHighestRecordedPrice() {
            return highestRecordedPrice;
        }
    }

}
