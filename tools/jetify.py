#!/usr/bin/env python3
"""Jetifier for the pre-AndroidX classes on the class path (dagger-android-support 2.23.x and Picasso
2.71828, which the app was built against through Jetifier): rewrites android.support names to their
AndroidX ones in the constant pool of each .class file under the given directories.
usage: jetify.py DIR..."""
import os, struct, sys

MAP = [
    (b"android/support/v4/app/DialogFragment", b"androidx/fragment/app/DialogFragment"),
    (b"android/support/v4/app/FragmentActivity", b"androidx/fragment/app/FragmentActivity"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/v7/app/AppCompatActivity", b"androidx/appcompat/app/AppCompatActivity"),
    (b"android/support/v7/app/AppCompatDialogFragment", b"androidx/appcompat/app/AppCompatDialogFragment"),
    (b"android/support/annotation/Nullable", b"androidx/annotation/Nullable"),
    (b"android/support/media/ExifInterface", b"androidx/exifinterface/media/ExifInterface"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    out, pos = [data[:10]], 10
    count = struct.unpack(">H", data[8:10])[0]
    i, changed = 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            t = s
            for old, new in MAP:
                t = t.replace(old, new)
            changed |= t != s
            out.append(bytes([1]) + struct.pack(">H", len(t)) + t)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out) if changed else None


for top in sys.argv[1:]:
    for d, _, names in os.walk(top):
        for name in names:
            if name.endswith(".class"):
                p = os.path.join(d, name)
                with open(p, "rb") as f:
                    new = jetify(f.read())
                if new is not None:
                    with open(p, "wb") as f:
                        f.write(new)
