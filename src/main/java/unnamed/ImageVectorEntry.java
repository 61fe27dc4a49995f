/*
 * Immutable pair of an ImageVector and int flags whose equality, hash and text form use both
 * fields, so equal pairs can serve as interchangeable map or set keys.
 */
package unnamed;

public final class ImageVectorEntry {
   public final ImageVector imageVector;
   public final int configFlags;

   public ImageVectorEntry(ImageVector imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
	public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ImageVectorEntry) {
            ImageVectorEntry entry = (ImageVectorEntry)other;
            if (imageVector.equals(entry.imageVector) && configFlags == entry.configFlags) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
	public int hashCode() {
      // Combines the two hashes as vector hash times 31 plus the flags, so a vector hash of 2 with
      // flags 5 gives 67.
      return Integer.hashCode(configFlags) + imageVector.hashCode() * 31;
   }

   @Override
	public String toString() {
      return "ImageVectorEntry(imageVector=" + imageVector + ", configFlags=" + configFlags + ")";
   }
}
