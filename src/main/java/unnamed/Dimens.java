/*
 * Shared corner-shape constants: rounded shapes of fixed sizes from 4 to 48, plus a zero-size
 * fixed corner for square edges.
 */
package unnamed;

public abstract class Dimens {
	/**
	 * Field order does not follow size: 48, 28, 32, 4, 16, 20, 12 and 8 belong to Huge, Rounded,
	 * ExtraLarge, Tiny, Medium, Large, Compact and Small.
	 */
	public static final RoundedShape HugeRoundedCorner = ShapeFactory.rounded(48.0F);
	public static final RoundedShape RoundedCorner = ShapeFactory.rounded(28.0F);
	public static final RoundedShape ExtraLargeRoundedCorner = ShapeFactory.rounded(32.0F);
	public static final RoundedShape TinyRoundedCorner = ShapeFactory.rounded(4.0F);
	public static final RoundedShape MediumRoundedCorner = ShapeFactory.rounded(16.0F);
	public static final RoundedShape LargeRoundedCorner = ShapeFactory.rounded(20.0F);
	public static final RoundedShape CompactRoundedCorner = ShapeFactory.rounded(12.0F);
	public static final RoundedShape SmallRoundedCorner = ShapeFactory.rounded(8.0F);
	/**
	 * Assigned in the static block, where the zero size gives square corners.
	 */
	public static final FixedCornerSize SharpCorner;

	static {
		new FixedCornerSize(48.0F);
		new FixedCornerSize(28.0F);
		new FixedCornerSize(32.0F);
		new FixedCornerSize(4.0F);
		new FixedCornerSize(16.0F);
		new FixedCornerSize(20.0F);
		new FixedCornerSize(12.0F);
		SharpCorner = new FixedCornerSize(0.0F);
		new FixedCornerSize(8.0F);
	}
}
