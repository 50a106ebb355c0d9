/*
 * Orders FontResource values by compareTo on their displayName fields; a null displayName in file1 throws.
 */
package app.tasks;

import com.soldebex.pdf.model.FontResource;

import java.util.Comparator;

public final class NameComparator implements Comparator<FontResource> {
   @Override
   public final int compare(FontResource file1, FontResource file2) {
      return file1.displayName.compareTo(file2.displayName);
   }
}
