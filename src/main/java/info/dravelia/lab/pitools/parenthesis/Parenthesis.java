package info.dravelia.lab.pitools.parenthesis;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Classe permettant de récupérer une liste contenant les différentes données
 * d'une série contenant des objets compris entre parenthèses.
 *
 *
 */
public class Parenthesis {

    /**
     * Données
     */
    private String data;

    /**
     * Constructeur à partir d'un String
     *
     * @param data
     */
    public Parenthesis(String data) {
        this.data = data;
    }

    /**
     * Rendre une liste des données en traitant les parenthèses une à une.
     *
     * @return
     */
    public List<String> getData() {
        List<String> results = new ArrayList<String>();
        // A null data is read as the text "null", and blank data gives an empty list.
        String temp = "" + data;
        while (!temp.trim().isEmpty()) {
            String result = temp;
            String before = "";
            String after = "";
            // The last "(" opens the innermost group. For example, "a (b (c) d) e" gives "c", then
            // "b  d", then "a  e".
            int lastIndexOfParent = temp.lastIndexOf("(");
            // With no "(" or no closing ")", the whole remainder becomes one result and before and
            // after stay empty, so the loop ends.
            if (lastIndexOfParent < 0) {
            } else {
                String substring = temp.substring(lastIndexOfParent + 1);
                int firstParent = substring.indexOf(")");
                if (firstParent < 0) {
                } else {
                    int indexConjug = lastIndexOfParent + firstParent + 1;
                    result = temp.substring(lastIndexOfParent + 1, indexConjug);
                    before = temp.substring(0, lastIndexOfParent);
                    if (indexConjug < temp.length()) {
                        after = temp.substring(indexConjug + 1, temp.length());
                    }
                }
            }
            // Trims leading whitespace, then trailing whitespace, but keeps inner spaces.
            result = result.replaceAll("\\A\\s*", "");
            result = result.replaceAll("[\\s]*\\z", "");
            results.add(result);
            // The extracted group and its parentheses are removed, so each pass shortens temp and
            // the loop terminates.
            temp = before + after;
        }
        return results;
    }

}
