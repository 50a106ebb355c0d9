/*
 * Orders j_2 values by compareTo on their a fields; a null a in file1 throws.
 */
package app.tasks;

import com.soldebex.pdf.model.j_2;

import java.util.Comparator;

public final class NameComparator implements Comparator<j_2> {
   @Override
   public final int compare(j_2 file1, j_2 file2) {
      return file1.a.compareTo(file2.a);
   }
}
