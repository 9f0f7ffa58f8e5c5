// Stand-in for the Fotoapparat camera library's preview Frame (not served by any registry).
package io.fotoapparat.preview

class Frame
