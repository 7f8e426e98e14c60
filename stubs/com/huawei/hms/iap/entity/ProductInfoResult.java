// Stand-in for the Huawei IAP SDK class com.huawei.hms.iap.entity.ProductInfoResult (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.huawei.hms.iap.entity;

public class ProductInfoResult {
}
