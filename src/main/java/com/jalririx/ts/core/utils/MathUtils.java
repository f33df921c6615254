/*
 * Computes sample statistics over a list of doubles: mean, standard deviation, a scaled margin and
 * an interpolated percentile. Null, empty or, for most of them, single-element input gives 0. The
 * mean feeds calcStDev, and the deviation feeds calcConfidence.
 */
package com.jalririx.ts.core.utils;

import java.util.Collections;
import java.util.List;

public class MathUtils {

    /**
     * Sample deviation with n - 1 in the divisor. For example, [2, 4] with mean 3 gives squared
     * deviations summing to 2, then 2 / 1, so sqrt gives about 1.414. One element gives 0.
     */
    public static double calcStDev(List<Double> sampleData, double mean) {
        double sum = 0;
        if (sampleData == null || sampleData.isEmpty()) {
            return 0;
        }
        if (sampleData.size() > 1) {
            for (int i = 0; i < sampleData.size(); i++) {
                sum += Math.pow((sampleData.get(i) - mean), 2);
            }
            return Math.sqrt(sum / (sampleData.size() - 1));
        }
        return 0;
    }

    /**
     * One element returns itself, and null or empty input returns 0.
     */
    public static double calcMean(List<Double> sampleData) {
        double sum = 0;
        if (sampleData == null || sampleData.isEmpty()) {
            return sum;
        }
        if (sampleData.size() > 1) {
            for (int i = 0; i < sampleData.size(); i++) {
                sum += sampleData.get(i);
            }
            return sum / sampleData.size();
        }
        return sampleData.get(0);
    }

    public static double calcConfidence(List<Double> sampleData, double stDev) {
        if (sampleData == null || sampleData.isEmpty() || sampleData.size() <= 1) {
            return 0;
        }
        // Standard error times 2.576. For example, stDev 2 with 4 samples gives 2 / 2 = 1, so
        // 2.576.
        double temp = stDev / Math.sqrt(sampleData.size());
        return 2.576 * temp;
    }


    public static double calcPercentile(List<Double> sampleData, double percentile) {
        if (sampleData == null || sampleData.isEmpty() || sampleData.size() <= 1) {
            return 0;
        }
        // Sorts the caller's list in place, so its order changes after the call.
        Collections.sort(sampleData);
        // Percentile is a fraction from 0 to 1. For [10, 20, 30, 40] at 0.5, the index is 1.5, the
        // floor is 1 and the fraction is 0.5, giving 20 + 0.5 × 10 = 25. At 1.0 the index is 3,
        // which returns the last element.
        double index = percentile * (sampleData.size() - 1);
        int floorElem = (int) index;
        // the last element has no upper neighbour to interpolate with
        if (floorElem >= sampleData.size() - 1) {
            return sampleData.get(sampleData.size() - 1);
        }
        double fraction = index % 1.00;
        return sampleData.get(floorElem) + fraction * (sampleData.get(floorElem + 1) - sampleData.get(floorElem));
    }

}
