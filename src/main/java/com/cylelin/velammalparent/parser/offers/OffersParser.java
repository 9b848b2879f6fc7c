package com.cylelin.velammalparent.parser.offers;

import com.cylelin.velammalparent.entity.OfferItem;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchAllOffers: the school's offers, each with the parent's like and its total.
 */
public class OffersParser {

    @SerializedName("FetchAllOffersResult")
    private Result fetchAllOffersResult;

    public Result getFetchAllOffersResult() {
        return fetchAllOffersResult;
    }

    public static class Result extends ResponseResult {

        @SerializedName("OffersClass")
        private List<OfferItem> offersClass;

        public List<OfferItem> getOffersClass() {
            return offersClass;
        }
    }
}
