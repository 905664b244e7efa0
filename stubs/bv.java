/** Stand-in for the toolkit's border layout. */
public class bv {
}
