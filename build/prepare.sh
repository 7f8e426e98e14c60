#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes on the class paths and links the resources.
# $1 = project root, $2 = target folder, $3 = the list of first-commit files kept out of the build.
# AARs were copied by maven-dependency-plugin to target/aars/{main,test}.
set -euo pipefail
root=$1; target=$2; excluded=$3

# 0. the sources that are built: src/main/java less the kept-out files, into target/src
(cd "$root/src/main/java" && find . -type f | sed 's|^\./||' | sort) > "$target/all-sources.txt"
grep -vxFf <(grep -v '^#' "$excluded" | sed '/^$/d') "$target/all-sources.txt" > "$target/built-sources.txt" || true
rm -rf "$target/src"; mkdir -p "$target/src"
tar -C "$root/src/main/java" -cf - -T "$target/built-sources.txt" | tar -C "$target/src" -xf -
fw=/usr/share/android-framework-res/framework-res.apk
ex=$target/aars/exploded
mkdir -p "$ex" "$target/classes" "$target/test-classes" "$target/flat" "$target/generated-sources/r"

# 1. classes.jar and libs/*.jar of every AAR (test-only AARs onto the test class path)
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$target"/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$target/aars/main/$name.aar" ] && continue
    dir=$ex/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      # aapt2 2.19 (Debian) knows no android:lStar: drop its declaration from our copy
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<attr name="android:lStar"/>||g' {} + 2>/dev/null || true
    fi
    if [ ! -e "$dir/.unpacked-$scope" ]; then
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'module-info.class'
      done
      touch "$dir/.unpacked-$scope"
    fi
  done
done

# 2. resources: compile each AAR's res once, then the app's, and link them all (the app's last, so it wins)
links=(); packages=()
for aar in "$target"/aars/main/*.aar; do
  name=$(basename "$aar" .aar); dir=$ex/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -e "$target/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
    links+=(-R "$target/flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$target/flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$target/flat/app.zip"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -o "$target/resources.ap_" -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" \
  --java "$target/generated-sources/r" --auto-add-overlay --no-version-vectors \
  $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${links[@]}" -R "$target/flat/app.zip"

# 3. appcompat reads R.styleable.ColorStateListItem_android_lStar: give it the index of ColorStateListItem_lStar
find "$target/generated-sources/r" -name R.java -exec perl -0pi -e \
  's/(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n      public static final int ColorStateListItem_android_lStar=$2;/' {} +
