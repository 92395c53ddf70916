/*
 * Finds the element of an Object array closest to a key, with the elements unboxed by cast as
 * Float or Integer. Each method sorts the caller's array in place, then narrows a low/high window
 * by binary search until the key is hit or the window was at most two wide, and finally returns
 * whichever bound lies nearer, judged against their midpoint.
 */
package app.util;

import java.util.Arrays;

public class NearestValueSearch {
    public static float findNearestFloat(Object[] values, float key) {
        Arrays.sort(values);
        int high = values.length - 1;
        int low = 0;
        while (low != high) {
            int mid = (high + low) / 2;
            int diff = high - low;
            float value = (float) values[mid];
            if (key == value) {
                return (float) values[mid];
            } else if (key > value) {
                low = mid;
            } else {
                high = mid;
            }
            // Bounds move to mid, not past it, so a width of 1 would never shrink; stopping here
            // ends the loop.
            if (diff <= 2) {
                break;
            }
        }
        // Example [1,4,9], key 6: mid 1 gives 4, low becomes 1, break; midpoint 6.5 is not below
        // 6, so 4 is returned.
        if ((((float) values[high] + (float) values[low]) / 2f) < key) {
            return (float) values[high];
        } else {
            return (float) values[low];
        }
    }

    public static int findNearestInt(Object[] values, int key) {
        Arrays.sort(values);
        int high = values.length - 1;
        int low = 0;
        while (low != high) {
            int mid = (high + low) / 2;
            int diff = high - low;
            int value = (int) values[mid];
            if (key == value) {
                return (int) values[mid];
            } else if (key > value) {
                low = mid;
            } else {
                high = mid;
            }
            if (diff <= 2) {
                break;
            }
        }
        // Integer midpoint low+(high-low)/2 truncates: low 4, high 9 gives 6, so key 7 returns 9
        // and key 6 returns 4.
        if (((int) values[low] + ((int) values[high] - (int) values[low]) / 2) < key) {
            return (int) values[high];
        } else {
            return (int) values[low];
        }
    }
}
