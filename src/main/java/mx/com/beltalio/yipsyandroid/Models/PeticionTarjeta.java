/*
 * Carries the fields of one card payment request: card data, order data, customer identity and
 * address, shipping identity and address, and a single item line. Every field is private, with a
 * getter and setter that store and return the value untouched, so nothing here formats, masks,
 * totals or cross-checks them. Accessor names reuse the field names verbatim, including the
 * uppercase underscored ones, the lowercase user and the mixed-case ebWEBSITE. A new instance
 * holds null in every String, 0 in ITEM_QTY1 and 0.0 in the three doubles.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class PeticionTarjeta {
    /**
     * The CARD_ fields are all Strings, so values such as the number and expiry keep any leading
     * zeros or separators exactly as set; no length or digit check is done here.
     */
    private String CARD_NUM;
    private String CARD_OWN;
    private String CARD_EXP_DT;
    private String CARD_CVV;
    private String CARD_AVS_ADDR;
    private String CARD_AVS_ZIPCODE;
    private String CARD_TYPE;
    /**
     * Order identity is text while the amount is a double. ORD_AMT is set on its own and is not
     * computed from ITEM_AMT1 or ITEM_QTY1, so the three can disagree unless they are set to
     * matching values.
     */
    private String ORD_ID;
    private double ORD_AMT;
    private String ORD_CONCEPT;
    /**
     * This is the only field in lowercase; its accessors are getUser and setUser.
     */
    private String user;
    private String CUST_IP;
    private String NOTIFY_URL;
    /**
     * The CUST_ fields are all Strings, including ids, phones and postal codes, so a value like a
     * postal code with a leading zero survives unchanged.
     */
    private String CUST_USER_ID;
    private String CUST_PHONE;
    private String CUST_EMAIL;
    private String PROD_DEL_CD;
    private String CUST_FNAME;
    private String CUST_LNAME;
    private String CUST_MNAME;
    /**
     * The mixed-case name is kept as is. The accessors are getEbWEBSITE and setEbWEBSITE because
     * only the first letter is capitalized after get or set.
     */
    private String ebWEBSITE;
    private String EBT_DEVICEPRINT;
    private String CUST_WORK_PHONE;
    private String CUST_ADDR1;
    private String CUST_CITY;
    private String CUST_STPR_CD;
    private String CUST_CNTRY_CD;
    private String CUST_POSTAL_CD;
    private String EBT_PREVCUST;
    /**
     * The currency code is a separate String and is not tied to ORD_AMT here; the amount is stored
     * the same whatever code is set.
     */
    private String ORD_CURR_CD;
    /**
     * The SHIP_ group repeats several CUST_ suffixes (FNAME, LNAME, MNAME, ADDR1, CITY, STPR_CD,
     * POSTAL_CD, CNTRY_CD) and adds ID, HOME_PHONE, EMAIL and MTHD_CD. Setting a CUST_ value never
     * copies it to the matching SHIP_ field, so each one is set separately.
     */
    private String SHIP_ID;
    private String SHIP_HOME_PHONE;
    private String SHIP_EMAIL;
    private String SHIP_FNAME;
    private String SHIP_LNAME;
    private String SHIP_MNAME;
    private String SHIP_MTHD_CD;
    private String SHIP_ADDR1;
    private String SHIP_CITY;
    private String SHIP_STPR_CD;
    private String SHIP_POSTAL_CD;
    private String SHIP_CNTRY_CD;
    /**
     * Only one set of ITEM_ fields exists, each ending in 1, so the object holds a single item
     * line.
     */
    private String ITEM_DESC1;
    /**
     * Quantity is an int while both item amounts are doubles. Nothing multiplies ITEM_QTY1 by
     * ITEM_AMT1, so a quantity of 3 and an amount of 100.0 are stored as those two numbers, and no
     * 300.0 appears anywhere.
     */
    private int ITEM_QTY1;
    private double ITEM_CST_AMT1;
    private double ITEM_AMT1;

    public String getCARD_NUM() {
        return CARD_NUM;
    }

    /**
     * The field keeps the same String reference the caller passes, and the getter returns that
     * reference.
     */
    public void setCARD_NUM(String CARD_NUM) {
        this.CARD_NUM = CARD_NUM;
    }

    public String getCARD_OWN() {
        return CARD_OWN;
    }

    public void setCARD_OWN(String CARD_OWN) {
        this.CARD_OWN = CARD_OWN;
    }

    public String getCARD_EXP_DT() {
        return CARD_EXP_DT;
    }

    public void setCARD_EXP_DT(String CARD_EXP_DT) {
        this.CARD_EXP_DT = CARD_EXP_DT;
    }

    public String getCARD_CVV() {
        return CARD_CVV;
    }

    public void setCARD_CVV(String CARD_CVV) {
        this.CARD_CVV = CARD_CVV;
    }

    public String getCARD_AVS_ADDR() {
        return CARD_AVS_ADDR;
    }

    public void setCARD_AVS_ADDR(String CARD_AVS_ADDR) {
        this.CARD_AVS_ADDR = CARD_AVS_ADDR;
    }

    public String getCARD_AVS_ZIPCODE() {
        return CARD_AVS_ZIPCODE;
    }

    public void setCARD_AVS_ZIPCODE(String CARD_AVS_ZIPCODE) {
        this.CARD_AVS_ZIPCODE = CARD_AVS_ZIPCODE;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getORD_ID() {
        return ORD_ID;
    }

    public void setORD_ID(String ORD_ID) {
        this.ORD_ID = ORD_ID;
    }

    public double getORD_AMT() {
        return ORD_AMT;
    }

    /**
     * Takes a primitive double, so a null amount cannot be passed; an unset amount reads 0.0.
     */
    public void setORD_AMT(double ORD_AMT) {
        this.ORD_AMT = ORD_AMT;
    }

    public String getORD_CONCEPT() {
        return ORD_CONCEPT;
    }

    public void setORD_CONCEPT(String ORD_CONCEPT) {
        this.ORD_CONCEPT = ORD_CONCEPT;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCUST_IP() {
        return CUST_IP;
    }

    public void setCUST_IP(String CUST_IP) {
        this.CUST_IP = CUST_IP;
    }

    public String getNOTIFY_URL() {
        return NOTIFY_URL;
    }

    /**
     * NOTIFY_URL is held as plain text with no URL parsing, so a malformed value is kept and
     * returned unchanged.
     */
    public void setNOTIFY_URL(String NOTIFY_URL) {
        this.NOTIFY_URL = NOTIFY_URL;
    }

    public String getCUST_USER_ID() {
        return CUST_USER_ID;
    }

    public void setCUST_USER_ID(String CUST_USER_ID) {
        this.CUST_USER_ID = CUST_USER_ID;
    }

    public String getCUST_PHONE() {
        return CUST_PHONE;
    }

    public void setCUST_PHONE(String CUST_PHONE) {
        this.CUST_PHONE = CUST_PHONE;
    }

    public String getCUST_EMAIL() {
        return CUST_EMAIL;
    }

    public void setCUST_EMAIL(String CUST_EMAIL) {
        this.CUST_EMAIL = CUST_EMAIL;
    }

    public String getPROD_DEL_CD() {
        return PROD_DEL_CD;
    }

    public void setPROD_DEL_CD(String PROD_DEL_CD) {
        this.PROD_DEL_CD = PROD_DEL_CD;
    }

    public String getCUST_FNAME() {
        return CUST_FNAME;
    }

    public void setCUST_FNAME(String CUST_FNAME) {
        this.CUST_FNAME = CUST_FNAME;
    }

    public String getCUST_LNAME() {
        return CUST_LNAME;
    }

    public void setCUST_LNAME(String CUST_LNAME) {
        this.CUST_LNAME = CUST_LNAME;
    }

    public String getCUST_MNAME() {
        return CUST_MNAME;
    }

    public void setCUST_MNAME(String CUST_MNAME) {
        this.CUST_MNAME = CUST_MNAME;
    }

    public String getEbWEBSITE() {
        return ebWEBSITE;
    }

    public void setEbWEBSITE(String ebWEBSITE) {
        this.ebWEBSITE = ebWEBSITE;
    }

    public String getEBT_DEVICEPRINT() {
        return EBT_DEVICEPRINT;
    }

    public void setEBT_DEVICEPRINT(String EBT_DEVICEPRINT) {
        this.EBT_DEVICEPRINT = EBT_DEVICEPRINT;
    }

    public String getCUST_WORK_PHONE() {
        return CUST_WORK_PHONE;
    }

    public void setCUST_WORK_PHONE(String CUST_WORK_PHONE) {
        this.CUST_WORK_PHONE = CUST_WORK_PHONE;
    }

    public String getCUST_ADDR1() {
        return CUST_ADDR1;
    }

    public void setCUST_ADDR1(String CUST_ADDR1) {
        this.CUST_ADDR1 = CUST_ADDR1;
    }

    public String getCUST_CITY() {
        return CUST_CITY;
    }

    public void setCUST_CITY(String CUST_CITY) {
        this.CUST_CITY = CUST_CITY;
    }

    public String getCUST_STPR_CD() {
        return CUST_STPR_CD;
    }

    public void setCUST_STPR_CD(String CUST_STPR_CD) {
        this.CUST_STPR_CD = CUST_STPR_CD;
    }

    public String getCUST_CNTRY_CD() {
        return CUST_CNTRY_CD;
    }

    public void setCUST_CNTRY_CD(String CUST_CNTRY_CD) {
        this.CUST_CNTRY_CD = CUST_CNTRY_CD;
    }

    public String getCUST_POSTAL_CD() {
        return CUST_POSTAL_CD;
    }

    public void setCUST_POSTAL_CD(String CUST_POSTAL_CD) {
        this.CUST_POSTAL_CD = CUST_POSTAL_CD;
    }

    public String getEBT_PREVCUST() {
        return EBT_PREVCUST;
    }

    public void setEBT_PREVCUST(String EBT_PREVCUST) {
        this.EBT_PREVCUST = EBT_PREVCUST;
    }

    public String getORD_CURR_CD() {
        return ORD_CURR_CD;
    }

    public void setORD_CURR_CD(String ORD_CURR_CD) {
        this.ORD_CURR_CD = ORD_CURR_CD;
    }

    public String getSHIP_ID() {
        return SHIP_ID;
    }

    public void setSHIP_ID(String SHIP_ID) {
        this.SHIP_ID = SHIP_ID;
    }

    public String getSHIP_HOME_PHONE() {
        return SHIP_HOME_PHONE;
    }

    public void setSHIP_HOME_PHONE(String SHIP_HOME_PHONE) {
        this.SHIP_HOME_PHONE = SHIP_HOME_PHONE;
    }

    public String getSHIP_EMAIL() {
        return SHIP_EMAIL;
    }

    public void setSHIP_EMAIL(String SHIP_EMAIL) {
        this.SHIP_EMAIL = SHIP_EMAIL;
    }

    public String getSHIP_FNAME() {
        return SHIP_FNAME;
    }

    public void setSHIP_FNAME(String SHIP_FNAME) {
        this.SHIP_FNAME = SHIP_FNAME;
    }

    public String getSHIP_LNAME() {
        return SHIP_LNAME;
    }

    public void setSHIP_LNAME(String SHIP_LNAME) {
        this.SHIP_LNAME = SHIP_LNAME;
    }

    public String getSHIP_MNAME() {
        return SHIP_MNAME;
    }

    public void setSHIP_MNAME(String SHIP_MNAME) {
        this.SHIP_MNAME = SHIP_MNAME;
    }

    public String getSHIP_MTHD_CD() {
        return SHIP_MTHD_CD;
    }

    public void setSHIP_MTHD_CD(String SHIP_MTHD_CD) {
        this.SHIP_MTHD_CD = SHIP_MTHD_CD;
    }

    public String getSHIP_ADDR1() {
        return SHIP_ADDR1;
    }

    public void setSHIP_ADDR1(String SHIP_ADDR1) {
        this.SHIP_ADDR1 = SHIP_ADDR1;
    }

    public String getSHIP_CITY() {
        return SHIP_CITY;
    }

    public void setSHIP_CITY(String SHIP_CITY) {
        this.SHIP_CITY = SHIP_CITY;
    }

    public String getSHIP_STPR_CD() {
        return SHIP_STPR_CD;
    }

    public void setSHIP_STPR_CD(String SHIP_STPR_CD) {
        this.SHIP_STPR_CD = SHIP_STPR_CD;
    }

    public String getSHIP_POSTAL_CD() {
        return SHIP_POSTAL_CD;
    }

    public void setSHIP_POSTAL_CD(String SHIP_POSTAL_CD) {
        this.SHIP_POSTAL_CD = SHIP_POSTAL_CD;
    }

    public String getSHIP_CNTRY_CD() {
        return SHIP_CNTRY_CD;
    }

    public void setSHIP_CNTRY_CD(String SHIP_CNTRY_CD) {
        this.SHIP_CNTRY_CD = SHIP_CNTRY_CD;
    }

    public String getITEM_DESC1() {
        return ITEM_DESC1;
    }

    public void setITEM_DESC1(String ITEM_DESC1) {
        this.ITEM_DESC1 = ITEM_DESC1;
    }

    public int getITEM_QTY1() {
        return ITEM_QTY1;
    }

    /**
     * Takes a primitive int, so an unset quantity reads 0 rather than null.
     */
    public void setITEM_QTY1(int ITEM_QTY1) {
        this.ITEM_QTY1 = ITEM_QTY1;
    }

    public double getITEM_CST_AMT1() {
        return ITEM_CST_AMT1;
    }

    public void setITEM_CST_AMT1(double ITEM_CST_AMT1) {
        this.ITEM_CST_AMT1 = ITEM_CST_AMT1;
    }

    public double getITEM_AMT1() {
        return ITEM_AMT1;
    }

    public void setITEM_AMT1(double ITEM_AMT1) {
        this.ITEM_AMT1 = ITEM_AMT1;
    }
}
