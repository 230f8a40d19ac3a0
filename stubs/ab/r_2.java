// Stand-in for an obfuscated library type (r_2), used as a type only.
package ab;

public class r_2 {
}
