// Stand-in for androidx.webkit's boundary interface WebkitToCompatConverterBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
