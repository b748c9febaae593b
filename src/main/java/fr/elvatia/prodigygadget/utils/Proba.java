package fr.elvatia.prodigygadget.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Weighted draw among string keys. A key comes out with probability weight / sum of weights, so
 * the weights need not add up to 1; a key of weight 0 never comes out.
 */
public class Proba {

    private Map<String, Double> weights = new LinkedHashMap<>();

    public Proba() {
    }

    public void addKey(String key, double weight) {
        weights.put(key, weight);
    }

    /**
     * The drawn key, or null when every weight is 0.
     */
    public String getDistributedRandomKey() {
        double total = 0;
        for (double weight : weights.values())
            total += weight;

        double r = UtilMath.random.nextDouble() * total;
        double sum = 0;
        for (Map.Entry<String, Double> entry : weights.entrySet()) {
            sum += entry.getValue();
            if (sum > r)
                return entry.getKey();
        }
        return null;
    }
}
